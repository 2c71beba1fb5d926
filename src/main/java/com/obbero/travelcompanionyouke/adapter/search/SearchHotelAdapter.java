/*
 * RecyclerView adapter for hotel search results (HotelBean), inflating each row from
 * home_item_hotel and holding its views in ItemHolder. The row count comes from the private beans
 * list. The constructor starts it empty, and this class has no setter for it. onBindViewHolder
 * reads the bean at the position and casts the holder, which must come from this adapter's
 * onCreateViewHolder.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.model.HotelBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHotelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotelBean> beans;
    private Context context;
    private StatusCallback itemClickListener;

    public SearchHotelAdapter(Context context) {
        this.context = context;
        // beans has no initializer, so this always creates the empty list, giving getItemCount a
        // non-null list.
        if (beans == null) {
            beans = new ArrayList<>();
        }
    }

    /**
     * Stores the callback; the shown code of this adapter does not read it.
     */
    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null root, so no parent is passed for the row's XML layout attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_hotel, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HotelBean bean = beans.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The view ids bound here must all exist in home_item_hotel, or ButterKnife.bind fails when
     * the holder is constructed.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rmitem_ll)
        LinearLayout rmitem_ll;
        @Bind(R.id.hotel_score)
        TextView hotel_score;
        @Bind(R.id.hotel_price)
        TextView hotel_price;
        @Bind(R.id.hotel_content)
        TextView hotel_content;
        @Bind(R.id.hotel_city)
        TextView hotel_city;
        @Bind(R.id.hotel_play)
        TextView hotel_play;
        @Bind(R.id.hotel_video)
        ImageView hotel_video;
        @Bind(R.id.hotel_zan)
        ImageView hotel_zan;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public ItemHolder(View view) {
            super(view);

            // Runs after super so the base ViewHolder already holds itemView when fields are
            // bound.
            ButterKnife.bind(this, view);
        }
    }
}
