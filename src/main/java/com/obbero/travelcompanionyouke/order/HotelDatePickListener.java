package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.PickerUtil;

class HotelDatePickListener implements PickerUtil.OnLinkagePickedListener {
    
    final HotelCmOrderActivity activity;

    HotelDatePickListener(HotelCmOrderActivity hotelCmOrderActivity) {
        activity = hotelCmOrderActivity;
    }

    @Override
    public void onLinkagePicked(String day, String time, long id) {
        // The label and arriveTime get the same text, day and time joined by one space.
        activity.ydTime.setText(day+" " + time);
        activity.arriveTime = day+" " + time;
    }
}
