/*
 * Handles taps in AppOrderActivity's photo grid. Tapping a picked photo removes it, puts the
 * add-photo placeholder back when there is room, recounts Constants.Counter.total and refreshes
 * the adapter. Tapping the placeholder opens the multi-select gallery with request code 1001,
 * limited to the remaining slots. The picker's result goes to activity.photoPicker.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.GalleryConfigUtil;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    PhotoItemClickListener(AppOrderActivity activity) {
        this.activity = activity;
    }

    final AppOrderActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cn.finalteam.galleryfinal.model.PhotoInfo item = activity.photos.get(position);
        if (!activity.addPhotoItem.equals(item)) {
            activity.photos.remove(position);
            // The placeholder is added back at the end only when it is missing and the list is
            // below maxPhotos. For example, with maxPhotos 3 and three photos, removing one leaves
            // two photos and the placeholder returns.
            if (activity.photos.size() < activity.maxPhotos && !activity.photos.contains(activity.addPhotoItem)) {
                activity.photos.add(activity.photos.size(), activity.addPhotoItem);
            }
            if (activity.photos.contains(activity.addPhotoItem)) {
                // The total counts real photos only, so the placeholder is subtracted from the
                // size.
                Constants.Counter.total = activity.photos.size() - 1;
            } else {
                Constants.Counter.total = activity.photos.size();
            }

            activity.photoAdapter.notifyDataSetChanged();

        } else {
            //显示选择图片
            Log.e("appraise", "选择图片");
            // The picker limit is maxPhotos minus the photos already counted, so a maxPhotos of 9
            // with a total of 4 allows five more.
            cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(1001, GalleryConfigUtil.createConfig(activity.maxPhotos - Constants.Counter.total), activity.photoPicker);
        }
    }
}
