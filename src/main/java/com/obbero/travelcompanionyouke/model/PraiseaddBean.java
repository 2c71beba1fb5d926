/*
 * Holds a status code, a message and a single con string.
 */
package com.obbero.travelcompanionyouke.model;

public class PraiseaddBean {
	public int state;
    public String message;
    public String con;
}
