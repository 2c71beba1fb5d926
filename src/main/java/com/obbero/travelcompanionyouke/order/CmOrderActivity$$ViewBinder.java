/*
 * Binds the order screen's views into the fields of a CmOrderActivity and clears them again.
 * ButterKnife's bind call passes a finder, the target and a source to bind, which looks up each
 * view by id and stores it in the matching package-private field. unbind sets those same fields to
 * null so the activity no longer holds the views. Both methods cover the same eighteen fields and
 * must be kept in step when the layout changes.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

/**
 * The type bound T lets this binder fill the fields of CmOrderActivity or of any subclass, since
 * every field is reached through target.
 */
public class CmOrderActivity$$ViewBinder<T extends CmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * Every lookup here is required, so a layout without one of these ids stops binding with an
   * error that names the field from the description string.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup. castView then converts it to the declared type
    // of the field being filled, for example EditText for cm_order_phone.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.cm_order_scenic, "field 'cm_order_scenic'");
    target.cm_order_scenic = finder.castView(view, R.id.cm_order_scenic, "field 'cm_order_scenic'");
    view = finder.findRequiredView(source, R.id.cm_order_name, "field 'cm_order_name'");
    target.cm_order_name = finder.castView(view, R.id.cm_order_name, "field 'cm_order_name'");
    view = finder.findRequiredView(source, R.id.cm_order_guide, "field 'cm_order_guide'");
    target.cm_order_guide = finder.castView(view, R.id.cm_order_guide, "field 'cm_order_guide'");
    view = finder.findRequiredView(source, R.id.cm_order_phone, "field 'cm_order_phone'");
    target.cm_order_phone = finder.castView(view, R.id.cm_order_phone, "field 'cm_order_phone'");
    view = finder.findRequiredView(source, R.id.cm_order_guidell, "field 'cm_order_guidell'");
    target.cm_order_guidell = finder.castView(view, R.id.cm_order_guidell, "field 'cm_order_guidell'");
    view = finder.findRequiredView(source, R.id.cm_order_city, "field 'cm_order_city'");
    target.cm_order_city = finder.castView(view, R.id.cm_order_city, "field 'cm_order_city'");
    view = finder.findRequiredView(source, R.id.cm_order_startTime, "field 'cm_order_startTime'");
    target.cm_order_startTime = finder.castView(view, R.id.cm_order_startTime, "field 'cm_order_startTime'");
    view = finder.findRequiredView(source, R.id.cm_order_endTime, "field 'cm_order_endTime'");
    target.cm_order_endTime = finder.castView(view, R.id.cm_order_endTime, "field 'cm_order_endTime'");
    view = finder.findRequiredView(source, R.id.cm_order_numBtnCancal, "field 'cm_order_numBtnCancal'");
    target.cm_order_numBtnCancal = finder.castView(view, R.id.cm_order_numBtnCancal, "field 'cm_order_numBtnCancal'");
    view = finder.findRequiredView(source, R.id.cm_order_num, "field 'cm_order_num'");
    target.cm_order_num = finder.castView(view, R.id.cm_order_num, "field 'cm_order_num'");
    // The id here is cm_order_numBtnAdd while the field is cm_order_numAdd, so the description
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.cm_order_numBtnAdd, "field 'cm_order_numAdd'");
    target.cm_order_numAdd = finder.castView(view, R.id.cm_order_numBtnAdd, "field 'cm_order_numAdd'");
    view = finder.findRequiredView(source, R.id.cm_order_price, "field 'cm_order_price'");
    target.cm_order_price = finder.castView(view, R.id.cm_order_price, "field 'cm_order_price'");
    view = finder.findRequiredView(source, R.id.cm_order_content, "field 'cm_order_content'");
    target.cm_order_content = finder.castView(view, R.id.cm_order_content, "field 'cm_order_content'");
    view = finder.findRequiredView(source, R.id.cm_order_priceTwo, "field 'cm_order_priceTwo'");
    target.cm_order_priceTwo = finder.castView(view, R.id.cm_order_priceTwo, "field 'cm_order_priceTwo'");
    view = finder.findRequiredView(source, R.id.cm_order_ok, "field 'cm_order_ok'");
    target.cm_order_ok = finder.castView(view, R.id.cm_order_ok, "field 'cm_order_ok'");
    view = finder.findRequiredView(source, R.id.user_xy, "field 'user_xy'");
    target.user_xy = finder.castView(view, R.id.user_xy, "field 'user_xy'");
    view = finder.findRequiredView(source, R.id.user_xz, "field 'user_xz'");
    target.user_xz = finder.castView(view, R.id.user_xz, "field 'user_xz'");
  }

  /**
   * Sets the same eighteen fields back to null so the views can be released once the activity is
   * done with them. Any field added to bind should be cleared here too.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.cm_order_scenic = null;
    target.cm_order_name = null;
    target.cm_order_guide = null;
    target.cm_order_phone = null;
    target.cm_order_guidell = null;
    target.cm_order_city = null;
    target.cm_order_startTime = null;
    target.cm_order_endTime = null;
    target.cm_order_numBtnCancal = null;
    target.cm_order_num = null;
    target.cm_order_numAdd = null;
    target.cm_order_price = null;
    target.cm_order_content = null;
    target.cm_order_priceTwo = null;
    target.cm_order_ok = null;
    target.user_xy = null;
    target.user_xz = null;
  }
}
