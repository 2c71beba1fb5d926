package com.obbero.travelcompanionyouke.order;

import com.obbero.travelcompanionyouke.util.PickerUtil;

class HotelPayTypeListener implements PickerUtil.OnItemPickedListener {

    final HotelCmOrderActivity activity;

    HotelPayTypeListener(HotelCmOrderActivity hotelCmOrderActivity) {
        activity = hotelCmOrderActivity;
    }

    @Override
    public void onItemPicked(String item, long id) {
        activity.payType.setText(item);
        // 到店付 sets priceType to "2" and 在线付 sets "1". Any other label changes the text but keeps
        // the old priceType.
        if("到店付".equals(item)){
            activity.priceType = "2";
        }else if("在线付".equals(item)){
            activity.priceType = "1";
        }
    }
}
