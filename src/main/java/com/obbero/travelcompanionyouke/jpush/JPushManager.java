package com.obbero.travelcompanionyouke.jpush;

import com.obbero.travelcompanionyouke.model.UserInfoBean;

import java.util.HashSet;
import java.util.Set;

public class JPushManager {
    /**
     * Fixed once at class load; a later change of tm_id does not update it.
     */
    public static String alias = "youbanertm" + UserInfoBean.getInstance().getTm_id();
    public static Set<String> tags = new HashSet<>();
    public static String goodTag = "good";

    public static void registerTags() {
        // Tags is a set, so repeated calls keep only one "good".
        tags.add("" + goodTag);
        new Thread(new AliasTagsRunnable()).start();
    }
}
