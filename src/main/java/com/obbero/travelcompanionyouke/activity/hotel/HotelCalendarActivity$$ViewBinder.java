/*
 * Connects HotelCalendarActivity's eleven view fields to the views with the matching resource ids
 * through ButterKnife's Finder, failing with the quoted field description when a required id is
 * absent, and clears them all on unbind.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelCalendarActivity$$ViewBinder<T extends HotelCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears only in the error raised for a missing or mistyped view.
        view = finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
        target.back_left = finder.castView(view, R.id.back_left, "field 'back_left'");
        view = finder.findRequiredView(source, R.id.ht_ca_rz, "field 'ht_ca_rz'");
        target.ht_ca_rz = finder.castView(view, R.id.ht_ca_rz, "field 'ht_ca_rz'");
        view = finder.findRequiredView(source, R.id.ht_ca_rzmont, "field 'ht_ca_rzmont'");
        target.ht_ca_rzmont = finder.castView(view, R.id.ht_ca_rzmont, "field 'ht_ca_rzmont'");
        // startTime holds the check-in date view ht_ca_rzdata, so the field name differs from the
        // id.
        view = finder.findRequiredView(source, R.id.ht_ca_rzdata, "field 'startTime'");
        target.startTime = finder.castView(view, R.id.ht_ca_rzdata, "field 'startTime'");
        view = finder.findRequiredView(source, R.id.ht_ca_gjtv, "field 'ht_ca_gjtv'");
        target.ht_ca_gjtv = finder.castView(view, R.id.ht_ca_gjtv, "field 'ht_ca_gjtv'");
        view = finder.findRequiredView(source, R.id.ht_ca_gjnum, "field 'ht_ca_gjnum'");
        target.ht_ca_gjnum = finder.castView(view, R.id.ht_ca_gjnum, "field 'ht_ca_gjnum'");
        view = finder.findRequiredView(source, R.id.ht_ca_tf, "field 'ht_ca_tf'");
        target.ht_ca_tf = finder.castView(view, R.id.ht_ca_tf, "field 'ht_ca_tf'");
        view = finder.findRequiredView(source, R.id.ht_ca_tfmont, "field 'ht_ca_tfmont'");
        target.ht_ca_tfmont = finder.castView(view, R.id.ht_ca_tfmont, "field 'ht_ca_tfmont'");
        // stopTime holds the check-out date view ht_ca_tfdata.
        view = finder.findRequiredView(source, R.id.ht_ca_tfdata, "field 'stopTime'");
        target.stopTime = finder.castView(view, R.id.ht_ca_tfdata, "field 'stopTime'");
        // reycycler is the calendar list under the id plan_time_calender, spelled as the activity
        // declares it.
        view = finder.findRequiredView(source, R.id.plan_time_calender, "field 'reycycler'");
        target.reycycler = finder.castView(view, R.id.plan_time_calender, "field 'reycycler'");
        view = finder.findRequiredView(source, R.id.rlok, "field 'rlok'");
        target.rlok = finder.castView(view, R.id.rlok, "field 'rlok'");
    }

    /**
     * Every field set in bind is nulled here; the activity must not touch these views again until
     * bind runs.
     */
    @Override public void unbind(T target) {
        target.back_left = null;
        target.ht_ca_rz = null;
        target.ht_ca_rzmont = null;
        target.startTime = null;
        target.ht_ca_gjtv = null;
        target.ht_ca_gjnum = null;
        target.ht_ca_tf = null;
        target.ht_ca_tfmont = null;
        target.stopTime = null;
        target.reycycler = null;
        target.rlok = null;
    }
}
