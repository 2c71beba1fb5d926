/*
 * Binds the six views of ScreenCityActivity's region filter screen to the activity's fields, and
 * clears them again. bind looks up each view by resource id in the given source, casts it to the
 * field's widget type and stores it on the target. unbind sets the same six fields back to null,
 * so a field added to one method has to be added to the other.
 */
package com.obbero.travelcompanionyouke.activity.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class ScreenCityActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.screen.ScreenCityActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the layout, and castView throws when the
     * view it finds has a different class. Every id here must therefore exist in the inflated
     * layout with the matching widget type. The quoted text names the field in those error
     * messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.sfrecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_citysfrecycler, "field 'sfrecycler'"), R.id.item_citysfrecycler, "field 'sfrecycler'");
        target.cityrecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_cityrecycler, "field 'cityrecycler'"), R.id.item_cityrecycler, "field 'cityrecycler'");
        target.item_cityll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_cityll, "field 'item_cityll'"), R.id.item_cityll, "field 'item_cityll'");
        target.item_cityall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_cityall, "field 'item_cityall'"), R.id.item_cityall, "field 'item_cityall'");
        target.city_send = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city_send, "field 'city_send'"), R.id.city_send, "field 'city_send'");
    }

    /**
     * Once this runs, the activity's view fields are null, so any code that reads them afterwards
     * throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.cancel_iv = null;
        target.sfrecycler = null;
        target.cityrecycler = null;
        target.item_cityll = null;
        target.item_cityall = null;
        target.city_send = null;
    }
}
