/*
 * Lists calendar tabs as text items, with at most one highlighted. The first row bound after
 * construction or setBeans is selected automatically. A tap goes through
 * CalendarItemClickListener, which moves the selection and rebinds. Every bind of the selected row
 * reports its ids and name to the ErrorCallback with action code 8.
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
import com.obbero.travelcompanionyouke.model.TicketChcBean;

import java.util.ArrayList;
import java.util.List;

public class TicketCalendarAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TicketChcBean> items;
    private ErrorCallback listener;
    /**
     * Selection state shared with CalendarItemClickListener: selectState -1 means no row is chosen
     * yet, 0 means one was chosen automatically, and 1 means one was chosen by a tap.
     */
    int selectedPosition = -1;
    String selectState= "-1";
    public TicketCalendarAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Clears the selection so the first row bound for the new list is picked again; the caller
     * must still notify the adapter.
     */
    public void setBeans(List<TicketChcBean> beans) {
        selectedPosition = -1;
        selectState = "-1";
        this.items = beans;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tktab, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TicketChcBean bean = items.get(position);
        ItemHolder viewHolder = (ItemHolder) holder;
        // Only while no selection exists, whichever position is bound first becomes selected, and
        // the state moves to 0 so later binds leave it alone.
        if ("-1".equals(selectState)) {
            selectedPosition = position;
            selectState="0";
        }
        viewHolder.item_ev.setText(bean.qs_qgc_name+"");
        viewHolder.item_ev.setOnClickListener(new CalendarItemClickListener(this, position));
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onItemAction(holder.getAdapterPosition(), "8", bean.qs_id, bean.qs_qgc_name, bean.qs_qgc_id);
            }
            viewHolder.item_ev.setSelected(true);
        } else {
            viewHolder.item_ev.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_ev)
        TextView item_ev;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
