/*
 * Returns the MD5 of a string as 32 lowercase hex characters, or an empty string when MD5 is
 * unavailable.
 */
package com.obbero.travelcompanionyouke.util;

import java.security.MessageDigest;

/**
 * Md5工具类
 */
public class Md5Utils {
    public static String md5(String string) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        char[] chars;
        chars = string.toCharArray();

        byte[] bb = new byte[chars.length];

        for (int i = 0; i < chars.length; i++) {
            // The cast keeps only the low 8 bits of each char, so only chars below 256 map to
            // their own value.
            bb[i] = (byte) chars[i];
        }
        byte[] cc = md5.digest(bb);

        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < cc.length; i++) {
            int b = (0xFF & cc[i]);
            // Pads small bytes, e.g. 0x0a becomes "0a", so each byte gives two characters.
            if (b < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b));
        }
        return hex.toString();
    }

}
