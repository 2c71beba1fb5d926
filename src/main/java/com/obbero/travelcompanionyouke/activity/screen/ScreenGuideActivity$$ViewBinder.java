/*
 * Binds the twelve views of ScreenGuideActivity's filter screen to the activity's fields, and
 * releases them. bind finds each view by resource id in the source, casts it to the field's widget
 * type and assigns it. unbind sets the same twelve fields back to null, so a field added to one
 * method has to be added to the other as well.
 */
package com.obbero.travelcompanionyouke.activity.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class ScreenGuideActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.screen.ScreenGuideActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the layout lacks the id, and each cast throws if the view has another
     * class. The quoted field name is what those error messages report.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.screen_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.screen_et, "field 'screen_et'"), R.id.screen_et, "field 'screen_et'");
        target.screen_cancel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_cancel, "field 'screen_cancel'"), R.id.screen_cancel, "field 'screen_cancel'");
        target.screen_maniv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_maniv, "field 'screen_maniv'"), R.id.screen_maniv, "field 'screen_maniv'");
        target.screen_msiv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_msiv, "field 'screen_msiv'"), R.id.screen_msiv, "field 'screen_msiv'");
        target.screen_yearone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_yearone, "field 'screen_yearone'"), R.id.screen_yearone, "field 'screen_yearone'");
        target.screen_yeartwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_yeartwo, "field 'screen_yeartwo'"), R.id.screen_yeartwo, "field 'screen_yeartwo'");
        target.screen_yearthree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_yearthree, "field 'screen_yearthree'"), R.id.screen_yearthree, "field 'screen_yearthree'");
        // Here the field name and the id differ: the field recyclerview is bound to
        // screen_recyclerview, and the quoted text uses the field name.
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.screen_recyclerview, "field 'recyclerview'"), R.id.screen_recyclerview, "field 'recyclerview'");
        target.screen_all = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.screen_all, "field 'screen_all'"), R.id.screen_all, "field 'screen_all'");
        // screen_cancle and screen_cancel are two separate ids bound to two separate fields, a
        // TextView and an ImageView. Swapping them would fail at the cast.
        target.screen_cancle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.screen_cancle, "field 'screen_cancle'"), R.id.screen_cancle, "field 'screen_cancle'");
        target.screen_send = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.screen_send, "field 'screen_send'"), R.id.screen_send, "field 'screen_send'");
    }

    /**
     * Once this runs, the activity's view fields are null, so code that still touches them throws.
     */
    @Override public void unbind(T target) {
        target.cancel_iv = null;
        target.screen_et = null;
        target.screen_cancel = null;
        target.screen_maniv = null;
        target.screen_msiv = null;
        target.screen_yearone = null;
        target.screen_yeartwo = null;
        target.screen_yearthree = null;
        target.recyclerview = null;
        target.screen_all = null;
        target.screen_cancle = null;
        target.screen_send = null;
    }
}
