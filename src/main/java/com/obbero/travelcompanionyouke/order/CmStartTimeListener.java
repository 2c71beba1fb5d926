package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.DatePickerPopup;

class CmStartTimeListener implements DatePickerPopup.OnDateTimeSetListener {
    final CmOrderActivity activity;

    CmStartTimeListener(CmOrderActivity cmOrderActivity) {
        activity = cmOrderActivity;
    }

    @Override
    public void onDateTimeSet(String year, String month, String day, String hour, String minute) {
        // Joins the five parts as year-month-day hour:minute, unpadded, into the start field.
        activity.cm_order_startTime.setText(year+"-"+month+"-"+day+" "+hour+":"+minute);
    }
}
