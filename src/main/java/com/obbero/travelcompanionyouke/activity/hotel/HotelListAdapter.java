/*
 * Fills each inn row of HotelActivity's list from a HotelBean: two images through DraweeUtils,
 * city, headline, a price formatted with the hotel_price string, a like state, a video badge and a
 * star score. Clicks on the like icon and on the whole row are handed to CollectClickListener and
 * HotelDetailClickListener, each given this adapter and the row's bean.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class HotelListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HotelBean> {
                             /**
                              * hotels is the activity's own list, handed to CommonAdapter as the
                              * rows to draw.
                              */
                             HotelListAdapter(HotelActivity activity, Context context,  int layoutId, List hotels) {
                                super(context, layoutId, hotels);
                                this.activity = activity;
                            }

                            @Override
                            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder hotelHolder, HotelBean hotelBean, int i) {
                                DraweeUtils.loadImage((SimpleDraweeView) hotelHolder.getView(R.id.view), hotelBean.hm_big_head_pic_url);
                                DraweeUtils.loadImage((SimpleDraweeView) hotelHolder.getView(R.id.gm_simpleDraweeView), hotelBean.hm_landlady_head);
                                // Concatenating with "" turns a null name into the text "null"
                                // rather than failing.
                                hotelHolder.setText(R.id.item_city,  hotelBean.hm_city_name +  "");
                                hotelHolder.setText(R.id.item_name, hotelBean.hm_headline+"");
                                hotelHolder.setText(R.id.item_price, String.format(ResourceUtils.getString(BaseActivity.appContext, R.string.hotel_price), hotelBean.hm_least_price));
                                ImageView collectBtn = hotelHolder.getView(R.id.zan);
                                // Selected only when praiseIsShow is exactly "1"; null or any
                                // other value shows the unselected state.
                                collectBtn.setSelected("1".equals(hotelBean.praiseIsShow));
                                // Only "0" hides the video badge; null or any other value shows
                                // it.
                                if ("0".equals(hotelBean.is_vdieo)) {
                                    hotelHolder.getView(R.id.item_video).setVisibility(View.GONE);
                                } else {
                                    hotelHolder.getView(R.id.item_video).setVisibility(View.VISIBLE);
                                }
                                String scoreStr = hotelBean.hm_appraise;
                                // A null or empty score shows 0.0, both as text and on the star
                                // bar.
                                if (!"".equals(scoreStr) && scoreStr != null) {
                                    hotelHolder.setText(R.id.hotel_score, scoreStr);
                                    StarBarUtil.setStarMark((StarBarView) hotelHolder.getView(R.id.starbar), scoreStr, false);
                                } else {
                                    hotelHolder.setText(R.id.hotel_score, "0.0");
                                    StarBarUtil.setStarMark((StarBarView) hotelHolder.getView(R.id.starbar), "0.0", false);
                                }
                                // Both listeners are rebuilt on every bind, so a recycled row
                                // never keeps the previous row's bean.
                                collectBtn.setOnClickListener(new CollectClickListener(this, hotelBean, collectBtn));
                                hotelHolder.getConvertView().setOnClickListener(new HotelDetailClickListener(this, hotelBean));
                            }

                            final HotelActivity activity;
                        }
