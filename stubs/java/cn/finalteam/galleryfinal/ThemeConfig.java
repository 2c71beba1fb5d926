/*
 * Stand-in for GalleryFinal (the device's photo gallery and camera are not here): the gallery's
 * colours and icons, kept as set.
 */
package cn.finalteam.galleryfinal;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Holds the gallery's title bar, check mark and button colours and its back and camera icons in
 * private fields with no getters, so nothing in the stub reads them back, unlike GalleryFinal,
 * whose gallery screens read them to style themselves. DEFAULT is built from the Builder's
 * starting values.
 */
public class ThemeConfig implements Serializable {
    public static final ThemeConfig DEFAULT = new Builder().build();

    private final int titleBarTextColor;
    private final int titleBarBgColor;
    private final int titleBarIconColor;
    private final int checkNornalColor;
    private final int checkSelectedColor;
    private final int fabNornalColor;
    private final int fabPressedColor;
    private final int iconBack;
    private final int iconCamera;

    private ThemeConfig(Builder builder) {
        titleBarTextColor = builder.titleBarTextColor;
        titleBarBgColor = builder.titleBarBgColor;
        titleBarIconColor = builder.titleBarIconColor;
        checkNornalColor = builder.checkNornalColor;
        checkSelectedColor = builder.checkSelectedColor;
        fabNornalColor = builder.fabNornalColor;
        fabPressedColor = builder.fabPressedColor;
        iconBack = builder.iconBack;
        iconCamera = builder.iconCamera;
    }

    public static class Builder {
        private int titleBarTextColor = Color.WHITE;
        private int titleBarBgColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int titleBarIconColor = Color.WHITE;
        private int checkNornalColor = Color.rgb(0xd2, 0xd2, 0xd7);
        private int checkSelectedColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int fabNornalColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int fabPressedColor = Color.rgb(0x30, 0x3F, 0x9F);
        /**
         * Unless they are set, iconBack and iconCamera stay 0 here, because the Builder gives them
         * no starting value.
         */
        private int iconBack;
        private int iconCamera;

        public Builder setTitleBarTextColor(int titleBarTextColor) {
            this.titleBarTextColor = titleBarTextColor;
            return this;
        }

        public Builder setTitleBarBgColor(int titleBarBgColor) {
            this.titleBarBgColor = titleBarBgColor;
            return this;
        }

        public Builder setTitleBarIconColor(int titleBarIconColor) {
            this.titleBarIconColor = titleBarIconColor;
            return this;
        }

        public Builder setCheckNornalColor(int checkNornalColor) {
            this.checkNornalColor = checkNornalColor;
            return this;
        }

        public Builder setCheckSelectedColor(int checkSelectedColor) {
            this.checkSelectedColor = checkSelectedColor;
            return this;
        }

        public Builder setFabNornalColor(int fabNornalColor) {
            this.fabNornalColor = fabNornalColor;
            return this;
        }

        public Builder setFabPressedColor(int fabPressedColor) {
            this.fabPressedColor = fabPressedColor;
            return this;
        }

        public Builder setIconBack(int iconBack) {
            this.iconBack = iconBack;
            return this;
        }

        public Builder setIconCamera(int iconCamera) {
            this.iconCamera = iconCamera;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
