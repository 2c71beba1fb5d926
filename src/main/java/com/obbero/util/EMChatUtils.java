package com.obbero.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chatuidemo.ui.ChatActivity;

/**
 * Chat ids and the chat screen. A tourist's chat id is the tourist prefix and the tourist id; a
 * guide's is "hxyoubgm" and the guide id.
 */
public class EMChatUtils {

	public static String hxId(String tm_id) {
		return Constant.HXQZTM + tm_id;
	}

	/**
	 * Opens the chat with the peer, showing the peer's name and avatar.
	 */
	public static void toChat(Context ctx, String hxId, String name, String avatar) {
		Intent intent = new Intent(ctx, ChatActivity.class);
		intent.putExtra("userId", hxId);
		intent.putExtra(com.hyphenate.easeui.utils.Constant.TONICKNAME, name);
		intent.putExtra(com.hyphenate.easeui.utils.Constant.TOUSERAVATAR, avatar);
		ctx.startActivity(intent);
	}
}
