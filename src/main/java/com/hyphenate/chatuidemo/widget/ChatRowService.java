/*
 * Draws a chat row for a custom service message by inflating a sent or received layout, filling it
 * from string attributes on the message, and showing the send status. The base row calls the
 * hooks: onInflatView picks the layout, onFindViewById binds the views, and onSetUpView reads the
 * attributes into the views and the type and serviceid fields. A tap on the bubble opens the
 * detail screen with the serviceid stored during setup.
 */
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.findguide.ServicerDeailActivity;

/**
 * 自定义消息体
 */
public class ChatRowService extends EaseChatRow {

    private ImageView image;
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_todo;
    /**
     * Read from the "type" attribute in onSetUpView; it stays null if that attribute is absent.
     */
    private String type;
    /**
     * Read from the "sericeid" attribute in onSetUpView; onBubbleClick passes it on, so it is null
     * if the attribute was absent.
     */
    private String serviceid;

 
   public ChatRowService(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
   }

    @Override
    protected void onInflatView() {
        // Nothing is inflated unless the message carries is_service_msg set to true; when it is
        // set, the message direction picks the received or the sent layout.
        if(message.getBooleanAttribute("is_service_msg",false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                            R.layout.ease_row_received_service : R.layout.ease_row_send_service
                    , this);
        }
   }

    @Override
    protected void onFindViewById() {
   		image=(ImageView) findViewById(R.id.image);
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_price=(TextView) findViewById(R.id.tv_price);
        tv_todo=(TextView) findViewById(R.id.tv_todo);
   	}

    @Override
    protected void onSetUpView() {
        // These start as null, so a missing attribute leaves the text empty and hands Glide a null
        // source, which shows the placeholder.
        String title=null,pic=null,price=null;

        // each attribute is read on its own so one missing attribute does not skip the rest
        try {
        	title =  message.getStringAttribute("titleName");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            pic = message.getStringAttribute("pic");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            price = message.getStringAttribute("price");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            type = message.getStringAttribute("type");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        try {
            serviceid = message.getStringAttribute("sericeid");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        tv_title.setText(title);
        tv_price.setText(price);

        Glide.with(context).load(pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                .placeholder(R.drawable.ease_default_avatar)
                .into(image);
        // Runs after the content is bound so the status views show the message's current state.
        handleSendMessage();
    }

    protected void handleSendMessage() {
        // The callback is registered before the status is read, so later status changes reach this
        // row.
        setMessageSendCallback();
        // Each indicator is null-checked and skipped when absent. SUCCESS hides all of them. FAIL
        // and any other status show only statusView. INPROGRESS shows the spinner and the
        // percentage: a progress of 40 reads "40%".
        switch (message.status()) {
            case SUCCESS:
                if(progressBar != null)
                    progressBar.setVisibility(View.INVISIBLE);
                if(percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                if(statusView != null)
                    statusView.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                if(progressBar != null)
                    progressBar.setVisibility(View.INVISIBLE);
                if(percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                if(statusView != null)
                    statusView.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                if(progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                if(percentageView != null) {
                    percentageView.setVisibility(View.VISIBLE);
                    percentageView.setText(message.progress() + "%");
                }
                if(statusView != null)
                    statusView.setVisibility(View.INVISIBLE);
                break;
            default:
                if(progressBar != null)
                    progressBar.setVisibility(View.INVISIBLE);
                if(percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                if(statusView != null)
                    statusView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list rather than just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        // Uses the serviceid saved by the last onSetUpView.
        ServicerDeailActivity.startActivity(context,serviceid);
    }
}
