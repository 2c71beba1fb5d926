/*
 * Holds the login or registration result and the user info object.
 */
package com.obbero.travelcompanionyouke.model;

//登录/注册模型
public class DataBean {
	public int state;
	public String message;
    public String twl_id;//绑定id，0为未绑定，其他为绑定id
	public String is_binding_phone;//是否绑定了手机号，0为以绑定，1未绑定
	public UserBean tmInfo;
}
