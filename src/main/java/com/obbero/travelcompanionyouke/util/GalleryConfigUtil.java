/*
 * Builds a GalleryFinal FunctionConfig for picking up to maxCount images. Camera and cropping are
 * on, while editing, rotation and preview are off. The crop size is 400 by 400, with square
 * cropping not enforced.
 */
package com.obbero.travelcompanionyouke.util;

public class GalleryConfigUtil {

    public static cn.finalteam.galleryfinal.FunctionConfig createConfig(int maxCount) {
        cn.finalteam.galleryfinal.FunctionConfig.Builder builder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        builder.setMutiSelectMaxSize(maxCount);
        builder.setEnableEdit(false);
        builder.setEnableCrop(true);
        builder.setEnableRotate(false);
        builder.setEnableCamera(true);
        builder.setCropWidth(400);
        builder.setCropHeight(400);
        builder.setCropSquare(false);
        builder.setEnablePreview(false);
        return builder.build();
    }
}
