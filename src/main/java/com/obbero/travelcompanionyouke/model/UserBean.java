/*
 * Flat record whose fields setAccess in UserInfoBean copies into preferences; token is copied only
 * when it is non-empty.
 */
package com.obbero.travelcompanionyouke.model;

public class UserBean {

    public String message;
    public int state;
    public String tm_id;
    public String tm_nickname;
    public String tm_phone;
    public String tm_pic_head_url;
    public String tm_sex;
    public String latitude;
    public String longitude;
    public String token;

}
