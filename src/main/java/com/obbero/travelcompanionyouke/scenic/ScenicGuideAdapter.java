/*
 * Binds guide rows on the scenic detail page: photos, name, signature, a profile line, price, star
 * score and distance. It also binds a booking button that reads 服务中 when the guide's scenic_style
 * is "6". The button and the big photo each get a listener carrying the style, type and id. From
 * these, the listeners either open the order or detail screen or show a busy toast.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.model.CmBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

/**
 * 景区详情页面导游列表适配器
 */
class ScenicGuideAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CmBean>{

    final ScenicDetailActivity activity;

    ScenicGuideAdapter(ScenicDetailActivity activity, Context context, int layoutId, List<CmBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final CmBean cb, int i) {

        // Read once per bind and captured by both listeners, so a tap uses this row's values.
        final String type = cb.type;
        final String id = cb.id;
        final TextView btn = holder.getView(R.id.scenic_btn);// 预定按钮和服务中
        final String scenicStyle = cb.scenic_style;
        // The button's layout text is stored once as a view tag. A recycled button that was
        // switched to 服务中 can then get its original label back for a bookable guide.
        if (btn.getTag(R.id.scenic_btn) == null) {
            btn.setTag(R.id.scenic_btn, btn.getText());
        }
        // The selected state styles the busy button. It is set in both branches so a recycled row
        // never keeps the previous guide's state.
        if ("6".equals(scenicStyle)) {
            btn.setText("服务中");
            btn.setSelected(true);
        } else {
            btn.setText((CharSequence) btn.getTag(R.id.scenic_btn));
            btn.setSelected(false);
        }

        //  大图
        final SimpleDraweeView photoDv = holder.getView(R.id.simpleDraweeView);
        DraweeUtils.loadImage(photoDv, cb.big_head_pic_url);

        // 头像
        SimpleDraweeView headIv = holder.getView(R.id.item_head);
        DraweeUtils.loadImage(headIv, cb.head_pic_url);

        // 姓名
        holder.setText(R.id.item_name, cb.name + "");
        // 签名
        holder.setText(R.id.item_content, cb.signature + "");
        // 个人情况
        holder.setText(R.id.item_profile,
                cb.service_year + "年" + " | " + cb.language_names + " | " + cb.office_grade + " | "
                        + cb.order_count + "单");
        // 价格
        holder.setText(R.id.item_price, activity.getResources().getString(R.string.symbol) + cb.scenic_service_price);

        String cmScore = cb.guide_appraise;

        // A null or empty score shows 0.0 for both the stars and the text. Any other string is
        // passed to the star bar and the label unchanged.
        if ("".equals(cmScore) || cmScore == null) {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
            holder.setText(R.id.item_score, "0.0");
        } else {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), cmScore, false);
            holder.setText(R.id.item_score, cmScore);
        }

        // The distance is shown when it is present; otherwise the view is cleared.
        if (!"".equals(cb.distance) && cb.distance != null) {
            // 千米
            holder.setText(R.id.item_km, cb.distance);
        } else {
            holder.setText(R.id.item_km, "");
        }

        // 预定
        holder.getView(R.id.scenic_btn).setOnClickListener(
                new GuideOrderClickListener(this, scenicStyle, type, id));

        // 大图点击进入详情
        photoDv.setOnClickListener(
                new GuideDetailClickListener(this, scenicStyle, type, id));
    }

}
