/*
 * Lists travellers with a 1-based row number, a name and a paper number, and gives each row a
 * delete control. The adapter never changes its own list: TripDeleteClickListener reads the
 * package-visible listener field and reports the row position with action code 1.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.TripBean;

import java.util.ArrayList;
import java.util.List;

public class TicketTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<TripBean> beans;
    /**
     * Package-visible so that TripDeleteClickListener can read it at click time; when it is null,
     * delete taps do nothing.
     */
    ErrorCallback listener;

    public TicketTripAdapter(Context context) {
        this.context = context;
        if (beans == null)
            beans = new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must refresh
     * it.
     */
    public void setBeans(List<TripBean> beans) {
        this.beans = beans;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_trip_user, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TripBean bean = beans.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // Row numbers start at 1: position 0 shows 1, and position 2 shows 3.
        itemHolder.tk_item_id.setText((position + 1) + "");
        itemHolder.trip_name.setText(bean.tp_protect_name + "");
        itemHolder.trip_idcard.setText(bean.tp_papers_number + "");
        // The click listener captures the position at bind time, so the rows must be rebound after
        // they shift, or a tap reports the old index.
        itemHolder.tv_delete.setOnClickListener(new TripDeleteClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tk_item_id)
        TextView tk_item_id;
        @Bind(R.id.trip_name)
        TextView trip_name;
        @Bind(R.id.trip_idcard)
        TextView trip_idcard;
        @Bind(R.id.tv_delete)
        TextView tv_delete;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
