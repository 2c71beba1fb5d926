/*
 * Holds one image's id, file URL and pixel size, logging itself when built; getUrl and setUrl read
 * and write af_file_url.
 */
package com.obbero.travelcompanionyouke.model;

import android.util.Log;

public class ImageBean {
    private String af_id;
    private String af_file_url;
    private int width;
    private int height;

    public String getAf_id() {
        return af_id;
    }

    public void setAf_id(String af_id) {
        this.af_id = af_id;
    }


    /**
     * The only constructor sets url, width and height but leaves af_id null until setAf_id;
     * because one constructor is declared, Java adds no no-arg constructor.
     */
    public ImageBean(String url, int width, int height) {
        super();
        this.af_file_url = url;
        this.width = width;
        this.height = height;
        // Logs at info level with tag ddd, so every construction writes one log line.
        Log.i("ddd", "ImageBean: " + toString());
    }

    public String getUrl() {
        return af_file_url;
    }

    public void setUrl(String url) {
        this.af_file_url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Parts are joined without separators: url a.jpg, width 100, height 50 gives
        // image---->>url=a.jpgwidth=100height50.
        return "image---->>url=" + af_file_url + "width=" + width + "height" + height;
    }
}
