/*
 * Connects a PersonInfoActivity to the views of its layout. bind looks up each view by resource id
 * in the source, casts it, and stores it in the target field of the same name. unbind clears those
 * same ten fields, so bind has to run before the activity reads them.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleView;

// Generated code from Butter Knife. Do not modify!
public class PersonInfoActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast fails at once, with the field name from the quoted string in the message,
   * when the id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one variable is reused for every lookup and only carries each found view to the cast on
    // the next line.
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    // The cast type comes from the field's declared type, such as TitleView here.
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.mine_info_head, "field 'mine_info_head'");
    target.mine_info_head = finder.castView(view, R.id.mine_info_head, "field 'mine_info_head'");
    view = finder.findRequiredView(source, R.id.info_sv, "field 'info_sv'");
    target.info_sv = finder.castView(view, R.id.info_sv, "field 'info_sv'");
    view = finder.findRequiredView(source, R.id.mine_info_namerl, "field 'mine_info_namerl'");
    target.mine_info_namerl = finder.castView(view, R.id.mine_info_namerl, "field 'mine_info_namerl'");
    view = finder.findRequiredView(source, R.id.mine_info_name, "field 'mine_info_name'");
    target.mine_info_name = finder.castView(view, R.id.mine_info_name, "field 'mine_info_name'");
    view = finder.findRequiredView(source, R.id.mine_info_sexrl, "field 'mine_info_sexrl'");
    target.mine_info_sexrl = finder.castView(view, R.id.mine_info_sexrl, "field 'mine_info_sexrl'");
    view = finder.findRequiredView(source, R.id.mine_info_sex, "field 'mine_info_sex'");
    target.mine_info_sex = finder.castView(view, R.id.mine_info_sex, "field 'mine_info_sex'");
    view = finder.findRequiredView(source, R.id.mine_info_phonerl, "field 'mine_info_phonerl'");
    target.mine_info_phonerl = finder.castView(view, R.id.mine_info_phonerl, "field 'mine_info_phonerl'");
    view = finder.findRequiredView(source, R.id.mine_info_phone, "field 'mine_info_phone'");
    target.mine_info_phone = finder.castView(view, R.id.mine_info_phone, "field 'mine_info_phone'");
    // The trip row is bound by itself, while name, sex and phone each bind a row and a value view.
    view = finder.findRequiredView(source, R.id.mine_info_triprl, "field 'mine_info_triprl'");
    target.mine_info_triprl = finder.castView(view, R.id.mine_info_triprl, "field 'mine_info_triprl'");
  }

  /**
   * Any field added to bind needs a matching line here, or the target keeps holding that view
   * after teardown.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.mine_info_head = null;
    target.info_sv = null;
    target.mine_info_namerl = null;
    target.mine_info_name = null;
    target.mine_info_sexrl = null;
    target.mine_info_sex = null;
    target.mine_info_phonerl = null;
    target.mine_info_phone = null;
    target.mine_info_triprl = null;
  }
}
