/*
 * Stand-in for GalleryFinal (the device's photo gallery and camera are not here): the options of
 * one gallery opening, kept as set; the stand-in gallery answers at most mutiSelectMaxSize photos.
 */
package cn.finalteam.galleryfinal;

/**
 * Holds one gallery opening's options, but getMaxSize is the only value the stub reads back.
 * GalleryFinal.openGalleryMuti uses it to cap how many image paths it answers with. The edit,
 * crop, camera and preview options are kept and never read, unlike in GalleryFinal, whose gallery
 * screens act on them.
 */
public class FunctionConfig {
    private final int maxSize;
    private final boolean enableEdit;
    private final boolean enableRotate;
    private final boolean enableCrop;
    private final boolean enableCamera;
    private final boolean cropSquare;
    private final boolean enablePreview;
    private final int cropWidth;
    private final int cropHeight;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        enableCrop = builder.enableCrop;
        enableCamera = builder.enableCamera;
        cropSquare = builder.cropSquare;
        enablePreview = builder.enablePreview;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize;
        private boolean enableEdit;
        private boolean enableRotate;
        private boolean enableCrop;
        private boolean enableCamera;
        private boolean cropSquare;
        private boolean enablePreview;
        private int cropWidth;
        private int cropHeight;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.enableEdit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            this.enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            this.enableCrop = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            this.enableCamera = enable;
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            this.cropSquare = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            this.enablePreview = enable;
            return this;
        }

        public Builder setCropWidth(int width) {
            this.cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            this.cropHeight = height;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
