package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.PickerUtil;

class HotelPayTypeListener implements PickerUtil.OnItemPickedListener {

    final HotelCmOrderActivity activity;

    HotelPayTypeListener(HotelCmOrderActivity hotelCmOrderActivity) {
        activity = hotelCmOrderActivity;
    }

    @Override
    public void onItemPicked(String s, long l) {
        activity.payType.setText(s);
        // 到店付 sets orderType to "2" and 在线付 sets "1". Any other label changes the text but keeps
        // the old orderType.
        if("到店付".equals(s)){
            activity.orderType = "2";
        }else if("在线付".equals(s)){
            activity.orderType = "1";
        }
    }
}
