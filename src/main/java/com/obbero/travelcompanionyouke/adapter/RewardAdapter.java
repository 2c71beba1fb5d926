/*
 * Lists RewardBean amounts and tracks one chosen row in selectedPosition, which drives the
 * selected state of each row's amount text. Clicks on a row's container go to a
 * RewardClickListener built with this adapter, the position, the holder and the bean. Loading a
 * new list through setItems clears the choice.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.RewardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏
 */
public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means nothing is chosen. It is package-private, so other classes in this package can
     * change it, and a change shows only once rows are re-bound.
     */
    int selectedPosition = -1;
    ErrorCallback listener;
    private List<RewardBean> items;
    private Context context;

    public RewardAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void setItems(List<RewardBean> items) {
        this.items = items;
        // Clearing the choice here stops an index from the old list from marking a row of the new
        // one. For example, an earlier choice of 3 would otherwise highlight the fourth amount of
        // a fresh list.
        selectedPosition = -1;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final RewardBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;

        // Concatenating with "" turns the amount into a string, so setText always receives text
        // whatever the field's type.
        holder.item_content.setText(bean.reward_amount + "");
        holder.activity_reward_mony.setOnClickListener(new RewardClickListener(this, position, holder, bean));
        // Both states are set explicitly because holders are recycled. With selectedPosition 1,
        // only row 1's amount text is selected.
        if (selectedPosition == position) {
            holder.item_content.setSelected(true);
        } else {
            holder.item_content.setSelected(false);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.item_content)
        TextView item_content;
        @Bind(R.id.activity_reward_mony)
        RelativeLayout activity_reward_mony;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
