/*
 * Fills FeedBackActivity's five annotated view fields from source and nulls them in unbind. Each
 * id is looked up with findRequiredView and cast with castView. A layout that lacks one of these
 * ids, or holds another view type under it, therefore fails at bind time, with the quoted field
 * name in the message.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.about.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = (ImageView) finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.feed_et, "field 'feed_et'");
    target.feed_et = (EditText) finder.castView(view, R.id.feed_et, "field 'feed_et'");
    view = finder.findRequiredView(source, R.id.feed_iv, "field 'feed_iv'");
    target.feed_iv = (ImageView) finder.castView(view, R.id.feed_iv, "field 'feed_iv'");
    view = finder.findRequiredView(source, R.id.feed_content, "field 'feed_content'");
    // feed_et and feed_content are both EditText. FeedBackActivity reads the contact from the
    // first and the feedback body from the second.
    target.feed_content = (EditText) finder.castView(view, R.id.feed_content, "field 'feed_content'");
    view = finder.findRequiredView(source, R.id.feed_send, "field 'feed_send'");
    target.feed_send = (TextView) finder.castView(view, R.id.feed_send, "field 'feed_send'");
  }

  @Override public void unbind(T target) {
    target.cancel_iv = null;
    target.feed_et = null;
    target.feed_iv = null;
    target.feed_content = null;
    target.feed_send = null;
  }
}
