/*
 * Holds a status code, a message and a returned code string.
 */
package com.obbero.travelcompanionyouke.model;

public class MsmBean {
	public int state;
	public String message;
	public String code;//验证码
}
