/*
 * Copies the nine views of the reward screen from the inflated layout into RewardMonyActivity's
 * fields, and nulls them all on unbind. These are the close icon, the content text, the preset
 * grid, the amount field, the two payment rows with their selection marks, and the confirm button.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class RewardMonyActivity$$ViewBinder<T extends RewardMonyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so bind fails, naming the quoted field, if the layout lacks any of
    // these ids; the cancel_iv id is also bound by CleanOrderActivity's binder in its own layout.
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv'");
    target.cancelIv = finder.castView(view, R.id.cancel_iv, "field 'cancelIv'");
    view = finder.findRequiredView(source, R.id.rw_content, "field 'rwContent'");
    target.rwContent = finder.castView(view, R.id.rw_content, "field 'rwContent'");
    view = finder.findRequiredView(source, R.id.rw_rv, "field 'rwRv'");
    target.rwRv = finder.castView(view, R.id.rw_rv, "field 'rwRv'");
    // rewardMonyEt is the amount field whose text RewardMonyActivity reads when the confirm button
    // is clicked.
    view = finder.findRequiredView(source, R.id.reward_monyEt, "field 'rewardMonyEt'");
    target.rewardMonyEt = finder.castView(view, R.id.reward_monyEt, "field 'rewardMonyEt'");
    view = finder.findRequiredView(source, R.id.selector_rwwx, "field 'selectorRwwx'");
    target.selectorRwwx = finder.castView(view, R.id.selector_rwwx, "field 'selectorRwwx'");
    view = finder.findRequiredView(source, R.id.rw_wx, "field 'rwWx'");
    target.rwWx = finder.castView(view, R.id.rw_wx, "field 'rwWx'");
    view = finder.findRequiredView(source, R.id.selector_rwzfb, "field 'selectorRwzfb'");
    target.selectorRwzfb = finder.castView(view, R.id.selector_rwzfb, "field 'selectorRwzfb'");
    view = finder.findRequiredView(source, R.id.rw_zfb, "field 'rwZfb'");
    target.rwZfb = finder.castView(view, R.id.rw_zfb, "field 'rwZfb'");
    view = finder.findRequiredView(source, R.id.pay_class_ok, "field 'payClassOk'");
    target.payClassOk = finder.castView(view, R.id.pay_class_ok, "field 'payClassOk'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the nine fields that bind assigned, so the activity keeps no views of
    // the destroyed layout.
    target.cancelIv = null;
    target.rwContent = null;
    target.rwRv = null;
    target.rewardMonyEt = null;
    target.selectorRwwx = null;
    target.rwWx = null;
    target.selectorRwzfb = null;
    target.rwZfb = null;
    target.payClassOk = null;
  }
}
