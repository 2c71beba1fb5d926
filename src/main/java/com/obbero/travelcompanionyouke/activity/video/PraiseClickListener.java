/*
 * Handles a tap on a comment's praise icon. It sends a praise request for the bean's id, then
 * toggles the icon's selected state and moves the shown count by one. shownCount is the only
 * mutable state. The adapter builds a new listener each time the row is bound, so the count
 * restarts from the bound value.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class PraiseClickListener implements View.OnClickListener{
    final AppraiseAdapter2 adapter;
    final AppraiseBean bean;
    final ImageView zanView;
    final int praiseCount;
    private int shownCount;
    final TextView countView;
    PraiseClickListener(AppraiseAdapter2 adapter , AppraiseBean bean,ImageView zanView,int praiseCount,TextView countView){
        this.adapter = adapter;
        this.bean = bean;
        this.zanView = zanView;
        this.praiseCount = praiseCount;
        this.shownCount = praiseCount;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // The request goes out before the local toggle, with the same "2" argument for praising
        // and unpraising. Its result does not change the count shown here.
        TouristApi.commentPraiseAdd(BaseActivity.appContext, adapter.activity, bean.cfe_id, "2");
        if (zanView.isSelected()) {
            zanView.setSelected(false);
            // Counts are taken from the shown count. With 5, selecting shows 6 and deselecting
            // shows 4. With 0, deselecting still shows 0, never -1.
            if (shownCount != 0) {
                shownCount = shownCount - 1;
                countView.setText("" + shownCount);
            } else {
                countView.setText("" + shownCount);
            }
        } else {
            shownCount = shownCount + 1;
            countView.setText("" + shownCount);
            zanView.setSelected(true);
        }

    }
}
