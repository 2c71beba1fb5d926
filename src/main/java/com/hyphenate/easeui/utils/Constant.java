/*
 * String constants for nickname and avatar keys, each equal to its name in lowercase.
 */
package com.hyphenate.easeui.utils;

public class Constant {

    public static final String NICKNAME="nickname";
    public static final String TONICKNAME="tonickname";
    public static final String USERAVATAR="useravatar";
    public static final String TOUSERAVATAR="touseravatar";
}
