/*
 * Supplies Fresco's bitmap memory-cache limits, sized from the device's per-app memory class. get
 * builds a new MemoryCacheParams on each call.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheParamsSupplier implements Supplier {

    private final ActivityManager activityManager;

    public MemoryCacheParamsSupplier(
            ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public MemoryCacheParams createMemoryCacheParams() {
        // The byte size comes from computeMemoryCacheSize. The cache holds at most 56 entries on
        // API 21 and above and 256 below. Eviction queue size, eviction queue entries and single
        // entry size are unbounded.
        return Build.VERSION.SDK_INT >= 21 ?
                new MemoryCacheParams(
                        computeMemoryCacheSize(),
                        56,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE) :
                new MemoryCacheParams(
                        computeMemoryCacheSize(),
                        256,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE);
    }

    private int computeMemoryCacheSize() {
        // getMemoryClass reports megabytes, so the value is scaled to bytes before the thresholds
        // are checked.
        final int maxMemory = (int) Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        // Below 32 MB the cache gets 4 MB, and below 64 MB it gets 6 MB. Otherwise it gets a
        // quarter: a 192 MB memory class gives 48 MB.
        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                    ? 8 * ByteConstants.MB
                    : maxMemory / 4;
        }
    }

    @Override
    public Object get() {
        return createMemoryCacheParams();
    }
}
