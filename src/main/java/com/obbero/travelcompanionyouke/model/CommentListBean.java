/*
 * Carries a message, an integer state and a list of comment beans.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class CommentListBean {
    public String message;
    public int state;
    public List<CommentBean> cbs;
}
