package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.PickerUtil;

class HotelNumberPickListener implements PickerUtil.OnItemPickedListener {

    final HotelCmOrderActivity activity;

    HotelNumberPickListener(HotelCmOrderActivity hotelCmOrderActivity) {
        activity = hotelCmOrderActivity;
    }

    @Override
    public void onItemPicked(String item, long id) {
        activity.hthintNum.setText(item+"间");
        // item must be a plain integer string, e.g. "2" gives the label "2间" and a
        // roomCount of 2.
        activity.roomCount = Integer.parseInt(item);
        // Runs after roomCount is set, so the price uses the new count.
        activity.calculatePrice();
    }
}
