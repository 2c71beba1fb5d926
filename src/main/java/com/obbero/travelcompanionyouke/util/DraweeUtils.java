/*
 * Thin helpers over Fresco's SimpleDraweeView that set an image URI, an aspect ratio or a
 * placeholder from app mipmaps. loadImage and both placeholder setters do nothing for a null view.
 */
package com.obbero.travelcompanionyouke.util;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;

public class DraweeUtils {
    public static void loadImage(SimpleDraweeView draweeView ,String url){
       if (draweeView!=null){
           draweeView.setImageURI(url);
       }
    }
    /**
     * The ratio is width over height; e.g. 1.5f makes the view 1.5 times as wide as it is tall.
     */
    public static void loadImageWithRatio(SimpleDraweeView draweeView ,String url,float ratio){
       loadImage(draweeView,url);
       draweeView.setAspectRatio(ratio);
    }
    public static void setScenicPlaceholder(SimpleDraweeView draweeView){
         if (draweeView!=null){
             draweeView.getHierarchy().setPlaceholderImage(R.mipmap.bg_scenic);
         }
    }
    public static void setGmPlaceholder(SimpleDraweeView draweeView){
        if (draweeView!=null){
            draweeView.getHierarchy().setPlaceholderImage(R.mipmap.bg_gm);
        }
    }
}
