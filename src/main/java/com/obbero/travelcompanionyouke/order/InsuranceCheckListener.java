/*
 * Ties the insurance toggle to the confirm activity: checking it sets insureType to "2", marks
 * tb_button selected and shows confirm_order_bxll; unchecking sets "1", clears the selection and
 * hides the section with GONE, so it takes no layout space.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;
import android.widget.CompoundButton;

class InsuranceCheckListener implements CompoundButton.OnCheckedChangeListener{

    final ConfirmOrderActivity activity;

    InsuranceCheckListener(ConfirmOrderActivity confirmOrderActivity) {
        activity = confirmOrderActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.insureType = "2";
            activity.tb_button.setSelected(true);
            activity.confirm_order_bxll.setVisibility(View.VISIBLE);
        }else{
            activity.insureType = "1";
            activity.tb_button.setSelected(false);
            activity.confirm_order_bxll.setVisibility(View.GONE);
        }
    }
}
