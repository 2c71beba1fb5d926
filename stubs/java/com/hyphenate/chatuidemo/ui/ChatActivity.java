/*
 * Stand-in for the Hyphenate chat demo's chat screen (the UI of a chat server that is not
 * rebuilt): one plain screen for a chat with the peer given in the intent ("userId", and the
 * peer's name under EaseUI's Constant.TONICKNAME): the peer's name, the messages exchanged during
 * this run and a box to send text.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra("userId");
        String nick = getIntent().getStringExtra(Constant.TONICKNAME);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(nick) ? toChatUsername : nick);
        title.setPadding(30, 30, 30, 30);
        root.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                input.setText("");
                showMessages();
            }
        });
        showMessages();
    }

    private void showMessages() {
        lines.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(toChatUsername)) {
            lines.add(message.getText());
        }
        adapter.notifyDataSetChanged();
    }
}
