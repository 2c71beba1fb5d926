/*
 * Passes the two photo-popup choices to FileUtil for PersonInfoActivity and then dismisses its
 * photoPopup. onTakePhoto opens the album picker. onChooseAlbum starts the camera and stores the
 * returned file in activity.photoFile for the result handler.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import com.obbero.travelcompanionyouke.util.FileUtil;
import com.obbero.travelcompanionyouke.util.PopupUtils;

class PhotoPopupCallback implements PopupUtils.PhotoPopupListener {
    final PersonInfoActivity activity;

    PhotoPopupCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhoto() {
        FileUtil.pickFromAlbum(activity);
        PopupUtils.dismissPopup(activity.photoPopup);
    }

    @Override
    public void onChooseAlbum() {
        activity.photoFile = FileUtil.takePhoto(activity.photoFile, activity);
        PopupUtils.dismissPopup(activity.photoPopup);
    }
}
