/*
 * Groups a message and a state with several typed lists and an int is_last_page. LanguageBean and
 * GradeBean are static nested pairs of strings, so they can be created without a ListBean
 * instance.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class ListBean {
    public String message;
    public int state;

    public List<GradeBean> grades;
    public List<LanguageBean> langs;
    public List<DemandBean> rqmts;
    public List<CommentBean> evaluates;
    public List<GuideBean> collects;
    public List<ServiceBean> services;
    public int is_last_page;

    public static class LanguageBean {
        public String gl_id;
        public String gl_name;
    }

    public static class GradeBean {
        public String b_name;
        public String b_value;
    }
}
