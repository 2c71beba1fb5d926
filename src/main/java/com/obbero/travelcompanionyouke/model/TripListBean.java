/*
 * Wraps a list of TripBean records with state and message.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class TripListBean {

    public int state;
    public String message;
    public List<TripBean> tmProInfo;

}
