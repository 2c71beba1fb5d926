/*
 * Binds each TripBean to one row of the traveler list. It fills the name and ID text and hides the
 * select view in mode "1". It sets the view's selected flag from the CacheStore entry keyed by
 * tp_id plus "ensure", and wires delete, tv_xg and select clicks to listeners that act on the
 * owning activity.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.util.CacheStore;

import java.util.List;

class TripUserAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<TripBean> {
    final TripUserActivity activity;

    /**
     * datas is the activity's tripList itself, so the activity's clear and addAll calls change
     * what this adapter shows.
     */
    TripUserAdapter(TripUserActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final TripBean trip, final int position) {
        holder.setText(R.id.trip_name, trip.tp_protect_name + "");
        holder.setText(R.id.trip_idcard, activity.getResources().getText(R.string.trip_idcard) + trip.tp_papers_number);
        TextView tv_xg = holder.getView(R.id.tv_xg);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        final TextView select = holder.getView(R.id.trip_select);
        if ("1".equals(activity.typeExtra)) {
            select.setVisibility(View.GONE);
        } else {
            select.setVisibility(View.VISIBLE);
        }
        // Fresh listeners are attached on every bind, so a recycled row always acts on its current
        // TripBean and position.
        tv_delete.setOnClickListener(new TripDeleteListener(this, trip, position));
        tv_xg.setOnClickListener(new TripEditListener(this, trip));
        // Reads the same cache entry that TripSelectListener writes, so a row that is scrolled
        // away and back shows its latest selection.
        if (!"".equals(CacheStore.getInstance(BaseNoActivity.appContext).get(trip.tp_id + "ensure"))) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }

        select.setOnClickListener(new TripSelectListener(this, trip, select));
    }
}
