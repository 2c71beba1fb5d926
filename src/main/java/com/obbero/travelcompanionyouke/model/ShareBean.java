/*
 * Plain holder of four public string fields, with no behaviour.
 */
package com.obbero.travelcompanionyouke.model;

public class ShareBean {

    public String sh_content;
    public String sh_url;
    public String sh_title;
    public String sh_picture;
}
