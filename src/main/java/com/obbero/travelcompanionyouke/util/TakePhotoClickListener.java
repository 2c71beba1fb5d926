/*
 * Forwards a tap on the tv_paizhao entry of the popup built by PopupUtils.createPhotoPopup to
 * onTakePhoto.
 */
package com.obbero.travelcompanionyouke.util;

import android.view.View;

final class TakePhotoClickListener implements View.OnClickListener {
    final PopupUtils.PhotoPopupListener listener;

    TakePhotoClickListener(PopupUtils.PhotoPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onTakePhoto();
    }
}
