/*
 * Stand-in for the WeChat OpenSDK (the WeChat app cannot run here): the base of the requests
 * the app sends to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
