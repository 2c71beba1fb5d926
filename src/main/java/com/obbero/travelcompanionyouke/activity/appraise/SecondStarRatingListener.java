/*
 * Copies each star-bar rating change into AppOrderActivity.zyGrade as text, so the activity always
 * holds the latest rating.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import com.obbero.travelcompanionyouke.view.StarBarView;

class SecondStarRatingListener implements StarBarView.OnStarChangeListener {

    SecondStarRatingListener(AppOrderActivity activity) {
        this.activity = activity;
    }

    final AppOrderActivity activity;

    @Override
    public void onStarChange(float mark) {
        // Concatenating with "" turns the float into decimal text, so 2.5 becomes "2.5" and 5
        // becomes "5.0".
        activity.zyGrade = mark + "";
    }
}
