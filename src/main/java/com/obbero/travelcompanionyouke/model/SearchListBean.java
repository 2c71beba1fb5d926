/*
 * Holds one result set: state, message and isLastPage, plus separate lists of ScenicBean, GmBean,
 * CfBean and SearchBean entries.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class SearchListBean {

    public int state;
    public String message;
    public int isLastPage;
    public List<ScenicBean> smList;
    public List<GmBean> GACList;
    public List<CfBean> cf_list;
    public List<SearchBean> am_list;

}
