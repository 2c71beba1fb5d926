/*
 * Serializable wrapper for an album response; it serializes only if the list implementation in
 * sa_info does.
 */
package com.obbero.travelcompanionyouke.model;

import java.io.Serializable;
import java.util.List;

// 景区相册列表
@SuppressWarnings("serial")
public class SaListBean implements Serializable {
    public String message;
    public int state;
    public List<SaBean> sa_info;// 景区相册info

}
