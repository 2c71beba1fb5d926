/*
 * Stand-in for the Hyphenate chat SDK (a chat server that is not rebuilt): the conversations of
 * each user signed in during this run, kept in memory; a message sent is delivered at once.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, List<EMMessage>>> store = new HashMap<>();
    private Map<String, List<EMMessage>> conversations = new HashMap<>();

    /**
     * Loads the signed-in user's conversations.
     */
    public void loadAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, List<EMMessage>> loaded = store.get(user);
        if (loaded == null) {
            loaded = new HashMap<>();
            store.put(user, loaded);
        }
        conversations = loaded;
    }

    /**
     * The messages exchanged with the peer, oldest first.
     */
    public List<EMMessage> getConversation(String peer) {
        List<EMMessage> messages = conversations.get(peer);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(peer, messages);
        }
        return messages;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
        message.setStatus(EMMessage.Status.SUCCESS);
    }
}
