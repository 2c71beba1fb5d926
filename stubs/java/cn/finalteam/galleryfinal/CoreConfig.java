/*
 * Stand-in for GalleryFinal (the device's photo gallery and camera are not here): the gallery's
 * set-up given to GalleryFinal.init, kept as set.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Holds the gallery setup passed to GalleryFinal.init in private fields with no getters, so this
 * stub never reads any of them back, unlike GalleryFinal, whose gallery screens read the image
 * loader and theme from this config.
 */
public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final PauseOnScrollListener pauseOnScrollListener;
    private final boolean noAnimcation;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        pauseOnScrollListener = builder.pauseOnScrollListener;
        noAnimcation = builder.noAnimcation;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private PauseOnScrollListener pauseOnScrollListener;
        private boolean noAnimcation;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            this.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
