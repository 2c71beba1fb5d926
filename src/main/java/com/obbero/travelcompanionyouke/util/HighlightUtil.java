package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.obbero.travelcompanionyouke.R;

/**
 * 文字中部分内容变色
 */
public class HighlightUtil {

    /**
     * Returns all with each of parts coloured. The parts are looked for in the order given, each
     * after the end of the one before, so a reply "name 回复： text" colours the name, the label and
     * the text where they stand. A part that is not found is skipped.
     */
    public static Spannable highlight(Context context, String all, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(all);
        int color = ContextCompat.getColor(context, R.color.color_009df6);
        int from = 0;
        for (String part : parts) {
            if (part == null || part.length() == 0) {
                continue;
            }
            int start = all.indexOf(part, from);
            if (start == -1) {
                continue;
            }
            int end = start + part.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return builder;
    }
}
