/*
 * Receives the gallery picker's result for AppOrderActivity. Picked photos are inserted before the
 * trailing add-photo placeholder, and the placeholder is dropped once maxPhotos real photos are
 * present. Constants.Counter.total is then recounted and the adapter refreshed. A failure logs the
 * request code and message and shows a short toast.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.util.Log;
import android.widget.Toast;

import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.util.Constants;

import java.util.List;

class PhotoResultListener implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    PhotoResultListener(AppOrderActivity activity) {
        this.activity = activity;
    }

    final AppOrderActivity activity;

    @Override
    public void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
        if (resultList != null) {
            // Inserting at size - 1 puts the new photos ahead of the last item, which relies on
            // the placeholder being last.
            activity.photos.addAll(activity.photos.size() - 1, resultList);
            // A size of maxPhotos + 1 means a full set of photos plus the placeholder. With
            // maxPhotos 9, nine photos and the placeholder make 10, so the placeholder is removed
            // and no further adding is offered.
            if (activity.photos.size() == activity.maxPhotos + 1) {
                activity.photos.remove(activity.addPhotoItem);
            }
            // The total excludes the placeholder when it is still present.
            if (activity.photos.contains(activity.addPhotoItem)) {
                Constants.Counter.total = activity.photos.size() - 1;
            } else {
                Constants.Counter.total = activity.photos.size();
            }
            activity.photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {
        Log.e("ERROR:", "@@@@@@@@@@@@@@@显示错误信息是:错误标识:" + reqeustCode + "错误内容为:" + errorMsg);
        Toast.makeText(BaseNoActivity.appContext, "打开图库失败", Toast.LENGTH_SHORT).show();
    }

}
