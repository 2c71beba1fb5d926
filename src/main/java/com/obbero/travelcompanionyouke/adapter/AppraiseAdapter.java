/*
 * Fills a RecyclerView with appraisal rows, one per AppraiseBean. Binding loads the author's
 * avatar and nickname, a praise count parsed from a string, a formatted timestamp and the content.
 * The praise icon is selected when praiseIsShow is "1". Entries with se_level "0" show plain
 * content. Levels "1" and "2" show a line built from the pj_content format with "回复", the parent
 * nickname and the content, highlighted by HighlightUtil. Taps on the row and on the icon go to
 * listener objects that receive the adapter, the bean and the holder.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.HighlightUtil;
import com.obbero.travelcompanionyouke.model.AppraiseBean;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<AppraiseBean> appraises;
    ErrorCallback itemListener;
    String replyLevel = "";
    String replyToNickname = "";

    public AppraiseAdapter(Context context) {
        this.context = context;
        // appraises is always null at this point, so every adapter starts with an empty list and
        // zero rows until setAppraises is called.
        if (appraises == null) {
            this.appraises = new ArrayList<>();
        }
    }

    /**
     * The list is kept by reference, and no change is notified here.
     */
    public void setAppraises(List<AppraiseBean> appraises) {
        this.appraises = appraises;
    }

    public void setItemListener(ErrorCallback listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.scenic_appraise, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppraiseBean appraiseBean = appraises.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        DraweeUtils.loadImage(itemHolder.item_pjhead, appraiseBean.se_tm_head_img);
        itemHolder.item_pjname.setText("" + appraiseBean.se_tm_nickname);
        final int praiseNum;
        // A null or empty count shows 0, and "12" shows 12. Non-numeric text makes parseInt throw
        // during binding.
        if (appraiseBean.se_click_praise_times==null||"".equals(appraiseBean.se_click_praise_times)){
            praiseNum=0;
        }else{
            praiseNum=Integer.parseInt(appraiseBean.se_click_praise_times);
        }
        itemHolder.item_num.setText(""+praiseNum);
        itemHolder.item_time.setText(""+ DateUtil.formatTimestamp(appraiseBean.se_add_datetime,7));

        // Both branches set the state because a recycled holder would otherwise keep the previous
        // row's selection.
        if ("1".equals(appraiseBean.praiseIsShow)){
            itemHolder.item_zan.setSelected(true);
        }else{
            itemHolder.item_zan.setSelected(false);
        }

        // For any other se_level neither branch runs, and the content view keeps its earlier text.
        if ("0".equals(appraiseBean.se_level)){
            itemHolder.item_pjcontent.setText(appraiseBean.se_content);
        }else if ("1".equals(appraiseBean.se_level) || "2".equals(appraiseBean.se_level)){
            // The same three strings go to highlight so it can find them inside allTextStr. A null
            // nickname becomes the text "null".
            String allTextStr = String.format(context.getResources().getString(R.string.pj_content), "回复",  appraiseBean.se_parent_nickname + "", appraiseBean.se_content+"");
            itemHolder.item_pjcontent.setText(HighlightUtil.highlight(context, allTextStr, "回复",  "" + appraiseBean.se_parent_nickname, "" + appraiseBean.se_content));
        }

        itemHolder.scenic_appraise.setOnClickListener(new AppraiseReplyClickListener(this,appraiseBean,itemHolder));
        itemHolder.item_zan.setOnClickListener(new AppraiseZanClickListener(this,itemHolder,appraiseBean,praiseNum));

    }

    @Override
    public int getItemCount() {
        return appraises.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.scenic_appraise)
        RelativeLayout scenic_appraise;
        @Bind(R.id.item_pjhead)
        SimpleDraweeView item_pjhead;
        @Bind(R.id.item_pjname)
        TextView item_pjname;
        @Bind(R.id.item_num)
        TextView item_num;
        @Bind(R.id.item_time)
        TextView item_time;
        @Bind(R.id.item_pjcontent)
        TextView item_pjcontent;
        @Bind(R.id.item_zan)
        ImageView item_zan;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }


}
