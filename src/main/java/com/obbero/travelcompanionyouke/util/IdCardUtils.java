/*
 * Checks a Chinese resident ID number in fixed stages: length, digits, the last character, birth
 * month, birth date, area code and, for 18-character numbers, the check character. Each stage
 * returns its own reason at the first failure, and "" comes back only when every stage passes. The
 * order matters: the digit checks come before any Integer.parseInt or charAt arithmetic, so later
 * stages can assume digits.
 */
package com.obbero.travelcompanionyouke.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 身份证号码校验（15位或18位）
 */
public class IdCardUtils {

    // 省级行政区代码（身份证前两位）
    private static final String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50",
            "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    // 18位号码前17位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // 加权和除以11的余数对应的校验码
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号码，有效时返回 ""，否则返回原因。15位号码的出生年份按19xx计算，18位号码的末位
     * 校验码可为 x 或 X。
     */
    public static String validateIdCard(String idCard) {
        // Null becomes "" and fails the length check. Upper-casing lets a final lowercase x match
        // 'X' below.
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        // 号码长度
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // 数字
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        // This must come before the parseInt calls below, which would throw NumberFormatException
        // on a non-digit.
        if (!isDigits(body)) {
            return "身份证15位号码都应为数字，18位号码除最后一位外都应为数字";
        }
        // The single last character passes if it is a digit or 'X'.
        if (id.length() == 18 && !isDigits(id.substring(17)) && id.charAt(17) != 'X') {
            return "身份证18位号码最后一位应为数字或X";
        }
        // 出生日期
        String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        // For 15 characters, the six characters from index 6 are yyMMdd, so "850230" becomes
        // "19850230".
        int year = Integer.parseInt(birthday.substring(0, 4));
        int month = Integer.parseInt(birthday.substring(4, 6));
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes "19850230" throw ParseException instead of rolling over to 2
        // March.
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证日期无效";
        }
        Calendar now = Calendar.getInstance();
        Calendar earliest = Calendar.getInstance();
        // clear() zeroes the time fields, so the lower bound is exactly midnight on 1 January
        // 1900.
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        // A birth date later than the current moment is rejected.
        if (year < 1900 || birthDate.before(earliest.getTime()) || birthDate.after(now.getTime())) {
            return "身份证生日不在有效范围";
        }
        // 地区编码
        String area = id.substring(0, 2);
        boolean areaValid = false;
        for (String code : AREA_CODES) {
            if (code.equals(area)) {
                areaValid = true;
                break;
            }
        }
        if (!areaValid) {
            return "身份证地区编码错误";
        }
        // 18位号码的校验码
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // charAt(i) - '0' is the digit's value; all 17 characters are known to be digits
                // here.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // For example, a weighted sum of 189 gives 189 % 11 = 2, so the last character must be
            // 'X'.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        // An empty string counts as not digits.
        return s.length() > 0;
    }
}
