/*
 * Reads the lineSpacing and tagSpacing attributes of TagCloudLayout once, in pixels, and keeps
 * them for the layout to query.
 */
package com.zenveno.tagcloud.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.obbero.travelcompanionyouke.R;

public class TagCloudAttrs {
    private int lineSpacing;
    private int tagSpacing;

    public TagCloudAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagCloudLayout);
        try {
            // When an attribute is absent, the defaults are 5 pixels between lines and 10 pixels
            // between tags. Dimension values are converted to whole pixels.
            lineSpacing = typedArray.getDimensionPixelSize(R.styleable.TagCloudLayout_lineSpacing, 5);
            tagSpacing = typedArray.getDimensionPixelSize(R.styleable.TagCloudLayout_tagSpacing, 10);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getTagSpacing() {
        return tagSpacing;
    }
}
