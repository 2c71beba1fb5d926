/*
 * Attaches TripAddActivity's five view fields to the views with matching ids in the given source,
 * and clears them again on unbind.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TripAddActivity$$ViewBinder<T extends TripAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = finder.castView((View) finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.login = finder.castView((View) finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");
        target.trip_etname = finder.castView((View) finder.findRequiredView(source, R.id.trip_etname, "field 'trip_etname'"), R.id.trip_etname, "field 'trip_etname'");
        target.trip_idcard = finder.castView((View) finder.findRequiredView(source, R.id.trip_idcard, "field 'trip_idcard'"), R.id.trip_idcard, "field 'trip_idcard'");
        target.tripBtn = finder.castView((View) finder.findRequiredView(source, R.id.tripBtn, "field 'tripBtn'"), R.id.tripBtn, "field 'tripBtn'");
    }

    @Override
    public void unbind(T target) {
        target.cancel_iv = null;
        target.login = null;
        target.trip_etname = null;
        target.trip_idcard = null;
        target.tripBtn = null;
    }
}
