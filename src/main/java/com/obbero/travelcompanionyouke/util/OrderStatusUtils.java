/*
 * Turns server codes for sex, order state, pay type and guide grade into display text, with a
 * reverse mapping for sex. It also rounds and formats prices, and collects the dated sessions of a
 * two-month ticket calendar. The mappers compare with "literal".equals(value), so null is handled.
 * An unknown code gives "", except for the guide grade, which gives "未知级别".
 */
package com.obbero.travelcompanionyouke.util;

import android.text.TextUtils;

import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.model.TicketQsBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 订单状态、支付方式、导游级别、价格等的转换工具类
 */
public class OrderStatusUtils {

    /**
     * 性别代码转文字：1 男，2 女，其他为空
     */
    public static String getSexText(String sex) {
        // The literal is the receiver, so a null sex falls through to "".
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * 性别文字转代码：男 1，女 2，其他为空
     */
    public static String getSexCode(String sexText) {
        if ("男".equals(sexText)) {
            return "1";
        } else if ("女".equals(sexText)) {
            return "2";
        }
        return "";
    }

    /**
     * 订单状态文字。priceType 为支付方式：1 在线付，2 到店付（导游、门票订单传 "1"）。
     * 1 待付款（到店付为待预定），2 待消费，3 已取消，4 服务中，5 已付款（到店付为已预定），
     * 6 退款中，7 已退款，8 已取消，9 待评价，10 已超时，其他为空
     */
    public static String getOrderStateText(String state, String priceType) {
        // A switch on a null String throws NullPointerException, so null must be caught before the
        // switch.
        if (state == null) {
            return "";
        }
        switch (state) {
            case "1":
                // Only states 1 and 5 depend on priceType; any priceType other than "2" gives the
                // online-pay wording.
                return "2".equals(priceType) ? "待预定" : "待付款";
            case "2":
                return "待消费";
            case "3":
                return "已取消";
            case "4":
                return "服务中";
            case "5":
                return "2".equals(priceType) ? "已预定" : "已付款";
            case "6":
                return "退款中";
            case "7":
                return "已退款";
            case "8":
                // States 3 and 8 both show the same text.
                return "已取消";
            case "9":
                return "待评价";
            case "10":
                return "已超时";
            default:
                return "";
        }
    }

    /**
     * 支付方式文字：1 在线付，2 到店付，其他为空
     */
    public static String getPayTypeText(String priceType) {
        if ("1".equals(priceType)) {
            return "在线付";
        } else if ("2".equals(priceType)) {
            return "到店付";
        }
        return "";
    }

    /**
     * 导游级别文字：1 初级导游，2 中级导游，3 高级导游，其他为未知级别
     */
    public static String formatOfficeGrade(String grade) {
        if ("1".equals(grade)) {
            return "初级导游";
        } else if ("2".equals(grade)) {
            return "中级导游";
        } else if ("3".equals(grade)) {
            return "高级导游";
        }
        return "未知级别";
    }

    /**
     * 价格文字转数字，按 scale 位小数四舍五入，如 ("199.005", 2) 得 199.01。空值为 0；非数字抛出
     * NumberFormatException
     */
    public static double parsePrice(String price, int scale) {
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        // BigDecimal built from the string keeps the exact decimal digits, so half-up rounding
        // acts on the written value. Surrounding spaces are trimmed first.
        return new BigDecimal(price.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 价格保留两位小数，如 264 得 "264.00"
     */
    public static String formatPrice(double price) {
        // String.valueOf gives the double's shortest decimal form, so 2.675 rounds to "2.68". new
        // BigDecimal(2.675) would hold 2.67499… and round to "2.67".
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 本月与下月中有场次（is_session 为 "1"）的日期，格式 yyyy-MM-dd
     */
    public static ArrayList<String> getSelectedDates(TicketListBean bean) {
        // The caller always gets a list, never null; it is empty when the bean is null.
        ArrayList<String> dates = new ArrayList<>();
        if (bean == null) {
            return dates;
        }
        // The current month is added before the next, so dates keep calendar order.
        addSessionDates(dates, bean.now_list);
        addSessionDates(dates, bean.next_list);
        return dates;
    }

    private static void addSessionDates(ArrayList<String> dates, TicketBean month) {
        // A missing month or day list adds nothing and does not fail.
        if (month == null || month.qs_list == null) {
            return;
        }
        for (TicketQsBean day : month.qs_list) {
            // Days whose is_session is anything other than "1", null included, are left out.
            if ("1".equals(day.is_session)) {
                dates.add(DateUtil.formatTimestamp(day.calendar_date_time, 1));
            }
        }
    }
}
