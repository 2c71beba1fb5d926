package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.DatePickerPopup;

class CmEndTimeListener implements DatePickerPopup.OnDateTimeSetListener {
    final CmOrderActivity activity;

    CmEndTimeListener(CmOrderActivity cmOrderActivity) {
        activity = cmOrderActivity;
    }

    @Override
    public void onDateTimeSet(String year, String month, String day, String hour, String minute) {
        // Joins the five parts as year-month-day hour:minute, unpadded, into the end field.
        activity.cm_order_endTime.setText(year+"-"+month+"-"+day+" "+hour+":"+minute);
    }
}
