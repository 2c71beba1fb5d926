/*
 * Holds an integer state and the mesage string.
 */
package com.obbero.travelcompanionyouke.model;

public class TokenBean {
    public int state;
    public String mesage;
}
