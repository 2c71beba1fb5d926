package com.obbero.travelcompanionyouke.util;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Registered with the image pipeline's trim registry: when memory runs low, Fresco's memory
 * caches are emptied.
 */
public class ImageMemoryTrimmable implements MemoryTrimmable {

    @Override
    public void trim(MemoryTrimType trimType) {
        // Only the low-memory signals clear the caches; moving to the background keeps them.
        if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInForeground) {
            //清除内存缓存
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
