/*
 * Copies each star-bar rating change into AppOrderActivity.jsGrade as text, so the activity always
 * holds the latest rating.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import com.obbero.travelcompanionyouke.view.StarBarView;

class ThirdStarRatingListener implements StarBarView.OnStarChangeListener {

    ThirdStarRatingListener(AppOrderActivity activity) {
        this.activity = activity;
    }

    final AppOrderActivity activity;

    @Override
    public void onStarChange(float mark) {
        // Concatenating with "" turns the float into decimal text, so 1.5 becomes "1.5" and 4
        // becomes "4.0".
        activity.jsGrade = mark + "";
    }
}
