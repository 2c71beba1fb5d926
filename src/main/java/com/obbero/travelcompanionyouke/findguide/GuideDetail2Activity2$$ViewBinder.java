/*
 * Connects each view field of GuideDetail2Activity2 to the view with the matching id in its
 * layout, and disconnects them again. bind looks up twenty ids on the source object and casts each
 * result into the matching field. unbind sets exactly those twenty fields back to null. bind has
 * to run before the activity touches any of these fields, because until then they are all null.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * T is bounded by the activity type so that bind can assign its package-private fields directly,
 * without reflection.
 */
public class GuideDetail2Activity2$$ViewBinder<T extends GuideDetail2Activity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id and then casts the result. In ButterKnife, findRequiredView
   * throws when the id is absent, so a layout missing any of these twenty views fails here instead
   * of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name serves only to make the library's error message for a missing view
    // readable; it does not affect which view is found.
    view = finder.findRequiredView(source, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    // castView infers the target type from the field, so a layout view of a different class fails
    // at this assignment instead of inside the activity.
    target.mIvHeaderpic = finder.castView(view, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_dayprice, "field 'tv_dayprice'");
    target.tv_dayprice = finder.castView(view, R.id.tv_dayprice, "field 'tv_dayprice'");
    view = finder.findRequiredView(source, R.id.tv_jibieyearfen, "field 'tv_jibieyearfen'");
    target.tv_jibieyearfen = finder.castView(view, R.id.tv_jibieyearfen, "field 'tv_jibieyearfen'");
    view = finder.findRequiredView(source, R.id.tv_jibieyearfennian, "field 'tv_jibieyearfennian'");
    target.tv_jibieyearfennian = finder.castView(view, R.id.tv_jibieyearfennian, "field 'tv_jibieyearfennian'");
    view = finder.findRequiredView(source, R.id.tv_jibieyearfennum, "field 'tv_jibieyearfennum'");
    target.tv_jibieyearfennum = finder.castView(view, R.id.tv_jibieyearfennum, "field 'tv_jibieyearfennum'");
    view = finder.findRequiredView(source, R.id.tv_tro, "field 'mTvTro'");
    target.mTvTro = finder.castView(view, R.id.tv_tro, "field 'mTvTro'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // The three RecyclerViews are bound independently: the activity puts the photo strip in
    // recyclerView, services in recyclerView1 and comments in recyclerView2.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tv_zixun'");
    target.tv_zixun = finder.castView(view, R.id.tv_zixun, "field 'tv_zixun'");
    view = finder.findRequiredView(source, R.id.tv_ztjiedan, "field 'tv_ztjiedan'");
    target.tv_ztjiedan = finder.castView(view, R.id.tv_ztjiedan, "field 'tv_ztjiedan'");
    view = finder.findRequiredView(source, R.id.tv_lianxi, "field 'tv_lianxi'");
    target.tv_lianxi = finder.castView(view, R.id.tv_lianxi, "field 'tv_lianxi'");
    view = finder.findRequiredView(source, R.id.tv_woderili, "field 'tv_woderili'");
    target.tv_woderili = finder.castView(view, R.id.tv_woderili, "field 'tv_woderili'");
    view = finder.findRequiredView(source, R.id.iv_title3_left, "field 'iv_title3_left'");
    target.iv_title3_left = finder.castView(view, R.id.iv_title3_left, "field 'iv_title3_left'");
    view = finder.findRequiredView(source, R.id.iv_title_right2, "field 'iv_title_right2'");
    target.iv_title_right2 = finder.castView(view, R.id.iv_title_right2, "field 'iv_title_right2'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.tv_wupingjia, "field 'tv_wupingjia'");
    target.tv_wupingjia = finder.castView(view, R.id.tv_wupingjia, "field 'tv_wupingjia'");
    view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recyclerView1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.tv_wutuijian, "field 'tv_wutuijian'");
    target.tv_wutuijian = finder.castView(view, R.id.tv_wutuijian, "field 'tv_wutuijian'");
  }

  /**
   * Nulls every field that bind set, one for one, so code that runs after unbind must not touch
   * these views.
   */
  @Override public void unbind(T target) {
    target.mIvHeaderpic = null;
    target.mTvName = null;
    target.tv_dayprice = null;
    target.tv_jibieyearfen = null;
    target.tv_jibieyearfennian = null;
    target.tv_jibieyearfennum = null;
    target.mTvTro = null;
    target.mTvContent = null;
    target.iv_bg = null;
    target.recyclerView = null;
    target.tv_zixun = null;
    target.tv_ztjiedan = null;
    target.tv_lianxi = null;
    target.tv_woderili = null;
    target.iv_title3_left = null;
    target.iv_title_right2 = null;
    target.recyclerView2 = null;
    target.tv_wupingjia = null;
    target.recyclerView1 = null;
    target.tv_wutuijian = null;
  }
}
