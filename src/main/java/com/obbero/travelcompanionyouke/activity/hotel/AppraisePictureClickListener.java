/*
 * Opens the full-screen picture pager for one review when one of its grid images is tapped.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridlayout;

import java.util.ArrayList;

final class AppraisePictureClickListener implements NineGridlayout.ImageClickListener {
    final AppraiseAdapter2 owner;
    final AppraiseBean appraise;

    AppraisePictureClickListener(AppraiseAdapter2 owner, AppraiseBean appraise) {
        this.owner = owner;
        this.appraise = appraise;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<String> datas = new ArrayList<>();
        // Copies each picture's URL in grid order, so the tapped position points to the same
        // picture in the pager; for example, tapping the second of three images starts the pager
        // at position 1.
        for (int j = 0; j < appraise.pictures.size(); j++) {
            datas.add(j, appraise.pictures.get(j).getUrl());
        }
        ViewPagerActivity.start(BaseActivity.appContext, datas, position);
    }
}
