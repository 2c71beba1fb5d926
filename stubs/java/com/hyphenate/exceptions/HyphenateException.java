/*
 * Stand-in for the Hyphenate chat SDK (a chat server that is not rebuilt): the SDK's checked
 * exception, e.g. for a message attribute that is not there.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
