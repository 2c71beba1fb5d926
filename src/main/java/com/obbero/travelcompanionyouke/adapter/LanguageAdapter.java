/*
 * Lists LanguageBean names, each row with a radio button, and marks at most one row as chosen
 * through selectedPosition. Every bind sets both the selected and the checked state from that
 * index. The radio's click goes to a LanguageClickListener given this adapter, the holder, the
 * bean and the bind-time position.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 matches no position, so no row shows as checked until this is set. Unlike RewardAdapter,
     * setItems leaves it unchanged, so an old index can mark a row of a new list.
     */
    public int selectedPosition = -1;
    ErrorCallback listener;
    private Context context;
    private List<LanguageBean> items;

    public LanguageAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Needs a non-null list, because getItemCount calls size on it.
     */
    public void setItems(List<LanguageBean> items) {
        this.items = items;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        final LanguageBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewholder;

        holder.languagename.setText(bean.gl_name);

        // The position is captured at bind time. If rows shift without a re-bind, the listener
        // keeps the old value.
        holder.languageiv.setOnClickListener(new LanguageClickListener(this, holder, bean, position));
        // Both branches set the state explicitly, so a recycled holder never keeps a check from an
        // earlier row. Example: with selectedPosition 2 and five rows, only row 2 shows selected
        // and checked.
        if (selectedPosition == position) {
            holder.languageiv.setSelected(true);
            holder.languageiv.setChecked(true);
        }else{
            holder.languageiv.setSelected(false);
            holder.languageiv.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_language)
        TextView languagename;
        @Bind(R.id.item_languageiv)
        RadioButton languageiv;


        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
