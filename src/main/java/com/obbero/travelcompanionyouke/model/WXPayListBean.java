/*
 * Wraps one WXPayBean with state, message and two string fields.
 */
package com.obbero.travelcompanionyouke.model;

public class WXPayListBean {

    public int state;
    public String message;
    public String twl_id;
    public WXPayBean appPayArr;
    public String is_binding_phone;

}
