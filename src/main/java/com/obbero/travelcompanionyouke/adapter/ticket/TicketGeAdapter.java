/*
 * Lists ticket types as selectable text items, with at most one highlighted. Position 0 is
 * selected the first time it is bound after construction or setBeans. Taps go through
 * EvaluateItemClickListener, which moves the selection and rebinds the list. Each bind of the
 * selected row passes its id, selling price, explanation and remaining count to the ErrorCallback
 * with action code 2.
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
import com.obbero.travelcompanionyouke.model.TicketBean;

import java.util.ArrayList;
import java.util.List;

public class TicketGeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<TicketBean> beans;
    private ErrorCallback listener;

    public TicketGeAdapter(Context context) {
        this.context = context;
        if (beans == null)
            beans = new ArrayList<>();
    }

    /**
     * Resets the selection and firstLoad so the new list starts with its first row chosen again;
     * the adapter is not notified here.
     */
    public void setBeans(List<TicketBean> beans) {
        selectedPosition = -1;
        firstLoad = true;
        this.beans = beans;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    int selectedPosition = -1;
    private boolean firstLoad = true;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TicketBean bean = beans.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;

        // Only position 0 can be selected automatically, and only once per list; if row 0 is never
        // bound, nothing is selected until a tap.
        if (firstLoad && position == 0) {
            selectedPosition = position;
            firstLoad = false;
        }

        itemHolder.evaluate_tv_item.setText(bean.qt_name + "");
        itemHolder.evaluate_tv_item.setOnClickListener(new EvaluateItemClickListener(this, position));
        if (selectedPosition == position) {
            itemHolder.evaluate_tv_item.setSelected(true);
            if (listener != null) {
                // Runs on every bind of the selected row, including rebinds after scrolling or
                // notifyDataSetChanged, so the listener may receive the same item repeatedly; all
                // values are passed as text.
                listener.onItemAction(position, "2", bean.qt_id + "", bean.qt_selling_price + "", bean.qt_explain + "", bean.qs_residue_count + "");
            }
        } else {
            itemHolder.evaluate_tv_item.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.evaluate_tv_item)
        TextView evaluate_tv_item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
