/*
 * Pauses and resumes Universal Image Loader's loading for GalleryFinal's picker. The two
 * constructor flags go unchanged to PauseOnScrollListener, which decides when pause and resume
 * run.
 */
package com.obbero.travelcompanionyouke.callback;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GalleryImageSession extends PauseOnScrollListener {


    public GalleryImageSession(boolean multiSelect, boolean showCamera) {
        super(multiSelect,showCamera);
    }

    @Override
    public void resume()
    {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause()
    {
        ImageLoader.getInstance().pause();
    }
    }
