/*
 * Carries three guide lists with banner URLs, counts and paging fields; is_last_page is an int,
 * not a boolean.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class GuideListBean {
    public List<String> banner_urls;
    public int guide_count;
    public List<GuideBean> guides;
    public List<GuideBean> trvs;
    public List<GuideBean> collects;
    public String message;
    public int state;

    public int play_count;
    public int curr_page;
    public String city_name;
    public int is_last_page;
}
