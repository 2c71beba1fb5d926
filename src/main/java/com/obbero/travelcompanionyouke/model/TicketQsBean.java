/*
 * Middle level of the nesting: a TicketBean qs_list entry that holds its own list of
 * TicketChcBean.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class TicketQsBean {

    public String calendar_date_time;
    public String is_session;
    public String is_pitch_on_date;

    public List<TicketChcBean> qs_list;

}
