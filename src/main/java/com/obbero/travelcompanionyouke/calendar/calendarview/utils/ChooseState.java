package com.obbero.travelcompanionyouke.calendar.calendarview.utils;

import android.view.View;

/**
 * Choice state shared by the month views: state becomes 1 once one of the chosen days is tapped;
 * selectedView is the cell that has the focus style.
 */
public class ChooseState {
    public static int state = 0;
    public static View selectedView;
}
