/*
 * Holds a status code, a message and a list of calendar day entries.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class CalendarListBean {
	public int state;
	public String message;
	public List<CalendarBean> calendars;
}
