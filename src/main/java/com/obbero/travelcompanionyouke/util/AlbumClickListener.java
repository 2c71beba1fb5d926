/*
 * Forwards a tap on the tv_xiangce entry of the popup built by PopupUtils.createPhotoPopup to
 * onChooseAlbum.
 */
package com.obbero.travelcompanionyouke.util;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener {
    final PopupUtils.PhotoPopupListener listener;

    AlbumClickListener(PopupUtils.PhotoPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onChooseAlbum();
    }
}
