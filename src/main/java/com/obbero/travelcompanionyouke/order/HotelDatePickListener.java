package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.PickerUtil;

class HotelDatePickListener implements PickerUtil.OnLinkagePickedListener {
    
    final HotelCmOrderActivity activity;

    HotelDatePickListener(HotelCmOrderActivity hotelCmOrderActivity) {
        activity = hotelCmOrderActivity;
    }

    @Override
    public void onLinkagePicked(String s, String s1, long l) {
        // The label and arriveTime get the same text, s and s1 joined by one space.
        activity.ydTime.setText(s+" " + s1);
        activity.arriveTime = s+" " + s1;
    }
}
