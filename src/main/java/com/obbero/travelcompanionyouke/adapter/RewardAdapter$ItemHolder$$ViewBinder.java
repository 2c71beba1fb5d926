/*
 * Finds a reward row's clickable container and its amount text by id and stores them on the
 * holder. unbind nulls both.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class RewardAdapter$ItemHolder$$ViewBinder<T extends RewardAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if either id is missing from item_reward, binding fails with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.activity_reward_mony, "field 'activity_reward_mony'");
    target.activity_reward_mony = finder.castView(view, R.id.activity_reward_mony, "field 'activity_reward_mony'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'item_content'");
    target.item_content = finder.castView(view, R.id.item_content, "field 'item_content'");
  }

  @Override public void unbind(T target) {
    target.activity_reward_mony = null;
    target.item_content = null;
  }
}
