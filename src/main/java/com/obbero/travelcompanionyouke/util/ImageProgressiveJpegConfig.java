package com.obbero.travelcompanionyouke.util;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * Progressive JPEG decoding for the image pipeline: every second scan is decoded, and from scan
 * 5 on the image counts as good enough.
 */
public class ImageProgressiveJpegConfig implements ProgressiveJpegConfig {

    @Override
    public int getNextScanNumberToDecode(int scanNumber) {
        return scanNumber + 2;
    }

    @Override
    public QualityInfo getQualityInfo(int scanNumber) {
        boolean isGoodEnough = (scanNumber >= 5);
        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
    }
}
