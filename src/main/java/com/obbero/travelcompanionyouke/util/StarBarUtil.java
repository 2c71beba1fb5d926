package com.obbero.travelcompanionyouke.util;

import com.obbero.travelcompanionyouke.view.StarBarView;

/**
 * 星级评分的设置
 */
public class StarBarUtil {

    /**
     * Shows score (a number such as "4.5") on bar. integerMark true keeps the bar to whole stars,
     * as the rating inputs do; the lists and detail headers pass false.
     */
    public static void setStarMark(StarBarView bar, String score, boolean integerMark) {
        bar.setIntegerMark(integerMark);
        bar.setStarMark(Float.parseFloat(score));
    }
}
