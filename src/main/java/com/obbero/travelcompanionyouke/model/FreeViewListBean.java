/*
 * Carries a list of JsonOneBean entries with a message and a state.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class FreeViewListBean {
    public List<JsonOneBean> free_views;
    public String message;
    public int state;
}
