/*
 * Binds the share screen's four views by resource id into the activity's fields and clears them
 * again on unbind. Each lookup goes through findRequiredView, which fails with the quoted field
 * description when the layout lacks that id. castView then casts the found view to the field's
 * declared type. The close icon under id clean lands in the field fanhui.
 */
package com.obbero.travelcompanionyouke.activity.share;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class ShareViewActivity$$ViewBinder<T extends ShareViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clean, "field 'fanhui'");
    target.fanhui = finder.castView(view, R.id.clean, "field 'fanhui'");
    view = finder.findRequiredView(source, R.id.fx_ll_weixin, "field 'fx_ll_weixin'");
    target.fx_ll_weixin = finder.castView(view, R.id.fx_ll_weixin, "field 'fx_ll_weixin'");
    view = finder.findRequiredView(source, R.id.fx_ll_pyq, "field 'fx_ll_pyq'");
    target.fx_ll_pyq = finder.castView(view, R.id.fx_ll_pyq, "field 'fx_ll_pyq'");
    view = finder.findRequiredView(source, R.id.fx_ll_qq, "field 'fx_ll_qq'");
    target.fx_ll_qq = finder.castView(view, R.id.fx_ll_qq, "field 'fx_ll_qq'");
  }

  @Override public void unbind(T target) {
    target.fanhui = null;
    target.fx_ll_weixin = null;
    target.fx_ll_pyq = null;
    target.fx_ll_qq = null;
  }
}
