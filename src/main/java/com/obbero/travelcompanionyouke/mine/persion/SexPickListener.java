/*
 * Receives the picked sex label, writes it to mine_info_sex, sets uploadType to "1" and sends
 * update type "2" with the code from getSexCode. Setting uploadType before the request lets the
 * activity's onDataLoaded save the sex code when the reply arrives.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PickerUtil;

class SexPickListener implements PickerUtil.OnItemPickedListener {
    final PersonInfoActivity activity;

    SexPickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(String item, long id) {
        textSex(item);
    }

    private void textSex(String item) {
        activity.mine_info_sex.setText(item);
        activity.uploadType = "1";
        TouristApi.updateTourist(BaseActivity.appContext, activity, "2", new String[]{OrderStatusUtils.getSexCode(item) + ""});
    }

}
