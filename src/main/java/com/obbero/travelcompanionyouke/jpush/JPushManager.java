package com.obbero.travelcompanionyouke.jpush;

import com.obbero.travelcompanionyouke.model.UserInfoBean;

import java.util.HashSet;
import java.util.Set;

public class JPushManager {
    /**
     * Set from the tourist's tm_id at class load and again at each registerTags (after a login or
     * a logout).
     */
    public static String alias = "youbanertm" + UserInfoBean.getInstance().getTm_id();
    public static Set<String> tags = new HashSet<>();
    public static String goodTag = "good";

    public static void registerTags() {
        // Tags is a set, so repeated calls keep only one "good".
        tags.add("" + goodTag);
        alias = "youbanertm" + UserInfoBean.getInstance().getTm_id();
        new Thread(new AliasTagsRunnable()).start();
    }
}
