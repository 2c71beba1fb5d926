/*
 * A thread that calls restartDownload so that startDownload does not create the download thread
 * itself.
 */
package com.obbero.travelcompanionyouke.service;

class DownloadStarter extends Thread {
    final DownloadService.DownloadBinder binder;

    DownloadStarter(DownloadService.DownloadBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        binder.getService().restartDownload();
    }
}
