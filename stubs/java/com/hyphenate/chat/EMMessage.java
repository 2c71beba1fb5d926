/*
 * Stand-in for the Hyphenate chat SDK (a chat server that is not rebuilt): a chat message with
 * its text, direction, send status and extra attributes.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a message's text, peer and direction, fixed at creation, a status that starts at CREATE
 * and sets progress to 100 on SUCCESS, and a map of string or boolean attributes.
 */
public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final Map<String, Object> attributes = new HashMap<>();
    private final String text;
    private final String to;
    private final Direct direct;
    private Status status = Status.CREATE;
    private int progress;

    public EMMessage(String text, String to, Direct direct) {
        this.text = text;
        this.to = to;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username, Direct.SEND);
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        progress = status == Status.SUCCESS ? 100 : progress;
    }

    public int progress() {
        return progress;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return (String) value;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
