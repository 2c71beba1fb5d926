/*
 * Builds fixed sample records and option lists in memory, without reading anything from outside.
 * Each static method creates a new ArrayList on every call, so a caller may change its result
 * without affecting later calls. The record builders loop a fixed number of times and derive some
 * text from the loop index; every field they do not assign stays at its default, null for strings.
 * The string-list methods return fixed options in a set order, so a caller that picks an option by
 * position depends on that order.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * Returns ten guide samples whose name, score, years, car text and price all end with the
     * index. For example, i = 3 gives the score "3分" and the price "300元/天", because i * 100 is
     * computed before the string concatenation.
     */
    public static List<GuideBean> getgbs() {
        List<GuideBean> gbs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GuideBean gb = new GuideBean();
            gb.name = "张一导" + i;
            gb.score = i + "分";
            gb.year = i + "年";
            gb.headerpic = "http://img5.imgtn.bdimg.com/it/u=92321271,2058149042&fm=21&gp=0.jpg";
            gb.pic = "http://a2.att.hudong.com/72/32/14300000868259128781321286433.jpg";
            gb.carbrand = "奔驰 x" + i;
            gb.level = "金牌会员";
            gb.tro = "带你看不一样的北京";
            gb.price = i * 100 + "元/天";
            gbs.add(gb);
        }
        return gbs;
    }

    /**
     * Returns ten demand samples that share the same start, end and posted times. Only the price
     * varies: "￥" followed by i * 100, so index 0 gives "￥0" and index 9 gives "￥900".
     */
    public static List<DemandBean> getdbs() {
        List<DemandBean> gbs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            DemandBean gb = new DemandBean();
            gb.dateend = "2016-6-28";
            gb.datestart = "2016-6-20";
            gb.time = "2016-5-8 15:32";
            gb.price = "￥" + i * 100;
            gbs.add(gb);
        }
        return gbs;
    }

    /**
     * Uses the same pattern as getdbs but builds OrderBean objects: ten of them, priced from "￥0"
     * to "￥900".
     */
    public static List<OrderBean> getsvs() {
        List<OrderBean> gbs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderBean gb = new OrderBean();
            gb.dateend = "2016-6-28";
            gb.datestart = "2016-6-20";
            gb.time = "2016-5-8 15:32";
            gb.price = "￥" + i * 100;
            gbs.add(gb);
        }
        return gbs;
    }

    /**
     * Returns the strings "1" through "29", 29 entries in all, because the loop stops before 30.
     */
    public static ArrayList<String> getNum() {
        ArrayList<String> pbs = new ArrayList<>();
        for (int i = 1; i < 30; i++) {
            pbs.add(i + "");
        }
        return pbs;
    }

    /**
     * Two options, yes first and then no.
     */
    public static ArrayList<String> getShiFou() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("是");
        pbs.add("否");
        return pbs;
    }

    public static ArrayList<String> getLanguages() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("中文");
        pbs.add("英语");
        pbs.add("韩语");
        pbs.add("日语");
        return pbs;
    }

    public static ArrayList<String> getType() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("是");
        pbs.add("否");
        return pbs;
    }

    /**
     * Three options: male guide, female guide, then either.
     */
    public static ArrayList<String> getSex() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("男导游");
        pbs.add("女导游");
        pbs.add("男女不限");

        return pbs;
    }

    public static ArrayList<String> getSex1() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("男");
        pbs.add("女");
        return pbs;
    }

    public static ArrayList<String> getLevel() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("初级导游");
        pbs.add("中级导游");
        pbs.add("高级导游");
        pbs.add("级别不限");

        return pbs;
    }

    /**
     * Five options, with the any-level entry last.
     */
    public static ArrayList<String> getLevel2() {
        ArrayList<String> pbs = new ArrayList<>();
        pbs.add("普通导游");
        pbs.add("铜牌导游");
        pbs.add("银牌导游");
        pbs.add("金牌导游");
        pbs.add("级别不限");
        return pbs;
    }

    /**
     * Returns ten picture samples, and i % 3 rotates through three image URLs. Indices 0, 3, 6 and
     * 9 share the first URL, so it is used four times and the other two are used three times each.
     */
    public static List<PicBean> getPbs() {
        List<PicBean> pbs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PicBean pc = new PicBean();
            pc.pictext = "图片美女" + i;
            switch (i % 3) {
                case 0:
                    pc.af_file_url = "http://img5.imgtn.bdimg.com/it/u=92321271,2058149042&fm=21&gp=0.jpg";
                    break;
                case 1:
                    pc.af_file_url = "http://a2.att.hudong.com/72/32/14300000868259128781321286433.jpg";
                    break;
                case 2:
                    pc.af_file_url = "http://www.gzjk158.com/include/upload/fck/%B1%B1%BE%A9%B7%B9%B5%EA.jpg";
                    break;
            }
            pbs.add(pc);
        }
        return pbs;
    }

    /**
     * Ten comment samples with only the name set.
     */
    public static List<CommentBean> getcbs() {
        List<CommentBean> pbs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CommentBean pc = new CommentBean();
            pc.name = "图片美女" + i;
            pbs.add(pc);
        }
        return pbs;
    }

    /**
     * Returns fifteen service samples. gs_type is "1" for indices 0–4, "2" for 5–9 and "3" for
     * 10–14, giving five samples per type. Head pictures rotate by i % 3, as in getPbs.
     */
    public static List<ServiceBean> getsvs2() {
        List<ServiceBean> pbs = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ServiceBean pc = new ServiceBean();
            pc.pictext = "图片美女" + i;
            if (i<5) {
                pc.gs_type = "1";
            }else if (i<10){
                pc.gs_type = "2";
            }else if (i<15){
                pc.gs_type = "3";
            }

            switch (i % 3) {
                case 0:
                    pc.gs_head_pic_url = "http://img5.imgtn.bdimg.com/it/u=92321271,2058149042&fm=21&gp=0.jpg";
                    break;
                case 1:
                    pc.gs_head_pic_url = "http://a2.att.hudong.com/72/32/14300000868259128781321286433.jpg";
                    break;
                case 2:
                    pc.gs_head_pic_url = "http://www.gzjk158.com/include/upload/fck/%B1%B1%BE%A9%B7%B9%B5%EA.jpg";
                    break;
            }
            pbs.add(pc);
        }
        return pbs;
    }
}
