package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.DatePickerPopup;

class CmStartTimeListener implements DatePickerPopup.OnDateTimeSetListener {
    final CmOrderActivity activity;

    CmStartTimeListener(CmOrderActivity cmOrderActivity) {
        activity = cmOrderActivity;
    }

    @Override
    public void onDateTimeSet(String s, String s1, String s2, String s3, String s4) {
        // Joins the five parts as s-s1-s2 s3:s4, unpadded, into the start field.
        activity.cm_order_startTime.setText(s+"-"+s1+"-"+s2+" "+s3+":"+s4);
    }
}
