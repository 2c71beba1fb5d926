/*
 * Copies each star-bar rating change into AppOrderActivity.tdGrade as text, so the activity always
 * holds the latest rating.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import com.obbero.travelcompanionyouke.view.StarBarView;

class FirstStarRatingListener implements StarBarView.OnStarChangeListener {

    FirstStarRatingListener(AppOrderActivity activity) {
        this.activity = activity;
    }

    final AppOrderActivity activity;

    @Override
    public void onStarChange(float mark) {
        // Concatenating with "" turns the float into decimal text, so 4.5 becomes "4.5" and 3
        // becomes "3.0".
        activity.tdGrade = mark + "";
    }
}
