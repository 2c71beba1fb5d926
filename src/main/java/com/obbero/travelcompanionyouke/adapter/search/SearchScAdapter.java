/*
 * RecyclerView adapter for scenic-spot search results (ScenicBean), laid out as rows from
 * home_item_sc. Each bind sets the name and city, sizes the cover image to a 135:157
 * width-to-height ratio, loads it, and attaches new like and item click handlers. Those handlers
 * reach back into the package-private context and itemClickListener fields. setScenics swaps the
 * list by reference without notifying the RecyclerView.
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
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchScAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list from the constructor; setScenics replaces it with the caller's list
     * itself.
     */
    private List<ScenicBean> beans;
    //上下文环境
    Context context;
    /**
     * Package-private so ScItemClickListener can read it when a row is clicked; it may be null.
     */
    StatusCallback itemClickListener;

    public SearchScAdapter(Context context) {
        this.context = context;
        // beans is always null at this point, so an empty list is created and getItemCount starts
        // at 0.
        if (beans == null) {
            beans = new ArrayList<>();
        }
    }

    /**
     * The caller must notify the adapter after this, and a null list makes getItemCount throw.
     */
    public void setScenics(List<ScenicBean> beans) {
        this.beans = beans;
    }

    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_sc, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ScenicBean bean = beans.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;
        if ("1".equals("1")) {
            holder.sc_zan.setSelected(false);
        } else {
            holder.sc_zan.setSelected(true);
        }
        holder.sc_name.setText(bean.sm_name);
        holder.sc_city.setText(bean.sm_city_name);
        //控制显示图片大小
        ViewGroup.LayoutParams vlp = holder.sv.getLayoutParams();
        // The width is calculateItemWidth's result minus 40dp, and the height follows the 157:135
        // ratio, making the image taller than wide. Multiplication comes before the integer
        // division, so 270px wide gives 42390 / 135 = 314px high.
        vlp.width = DisplayUtil.calculateItemWidth(context, 10, 2, 10) - DisplayUtil.dpToPx(context, 40.0F);
        vlp.height = 157 * vlp.width / 135;
        DraweeUtils.loadImage(holder.sv, bean.sm_cover_image);

        // A new like handler is created on each bind.
        holder.sc_zan.setOnClickListener(new ScZanClickListener(this));

        // Row clicks are taken on home_item_sc, and the listener captures this bind's bean, so it
        // reports that bean's sm_id.
        holder.home_item_sc.setOnClickListener(new ScItemClickListener(this, holder, bean));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    //帧视图，保存item里面的view的引用
    static class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * All six fields are package-private so the ButterKnife binder can assign them.
         */
        @Bind(R.id.home_ll)
        LinearLayout home_ll;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView sv;
        @Bind(R.id.sc_zan)
        ImageView sc_zan;
        @Bind(R.id.sc_city)
        TextView sc_city;
        @Bind(R.id.sc_name)
        TextView sc_name;
        @Bind(R.id.home_item_sc)
        LinearLayout home_item_sc;

        public ItemHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
