/*
 * Carries a response message, an integer state and a code string.
 */
package com.obbero.travelcompanionyouke.model;

public class CodeBean {
    public String message;
    public int state;
    public String code;
}
