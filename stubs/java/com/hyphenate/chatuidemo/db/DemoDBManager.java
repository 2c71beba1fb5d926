/*
 * Stand-in for the Hyphenate chat demo's DemoDBManager (the demo's local chat database): the
 * stand-in keeps chat in memory (EMChatManager), so there is no database file to open or close.
 */
package com.hyphenate.chatuidemo.db;

public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();

    public static DemoDBManager getInstance() {
        return instance;
    }

    /**
     * Nothing is open: the next signed-in user's conversations are loaded by loadAllConversations.
     */
    public void closeDB() {
    }
}
