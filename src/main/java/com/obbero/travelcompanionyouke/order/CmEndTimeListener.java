package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.DatePickerPopup;

class CmEndTimeListener implements DatePickerPopup.OnDateTimeSetListener {
    final CmOrderActivity activity;

    CmEndTimeListener(CmOrderActivity cmOrderActivity) {
        activity = cmOrderActivity;
    }

    @Override
    public void onDateTimeSet(String s, String s1, String s2, String s3, String s4) {
        // Joins the five parts as s-s1-s2 s3:s4, unpadded, into the end field.
        activity.cm_order_endTime.setText(s+"-"+s1+"-"+s2+" "+s3+":"+s4);
    }
}
