package com.obbero.travelcompanionyouke.callback;

import cn.finalteam.galleryfinal.h;

import com.b.a.b.d_2;

/**
 * Both constructor flags are passed unchanged to the superclass constructor.
 */
public class GalleryImageSession extends h {


    public GalleryImageSession(boolean multiSelect, boolean showCamera) {
        super(multiSelect,showCamera);
    }

    @Override
    public void a()
    {
        d_2.a().c();
    }

    @Override
    public void b()
    {
        d_2.a().b();
    }
    }
