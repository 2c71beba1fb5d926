/*
 * Stand-in for EaseUI's EaseChatRow (the chat UI kit of a chat server that is not rebuilt): one
 * row of a chat list for one message. The subclass inflates its layout, finds its views and fills
 * them as the row is built; a tap on the row is its bubble click.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    /**
     * Send-progress views; this stand-in's rows have none, so they stay null.
     */
    protected ProgressBar progressBar;
    protected TextView percentageView;
    protected ImageView statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        onInflatView();
        onFindViewById();
        onSetUpView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /**
     * Messages of the stand-in are delivered as they are sent (EMChatManager.sendMessage), so
     * there is no later send status for the row to follow.
     */
    protected void setMessageSendCallback() {
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
