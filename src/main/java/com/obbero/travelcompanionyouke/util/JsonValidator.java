/*
 * Returns true only when the string parses as a JSON object; an array such as "[1]" or any parse
 * failure gives false.
 */
package com.obbero.travelcompanionyouke.util;

import org.json.JSONObject;

/**
 * JSON验证工具
 */
public class JsonValidator {

    public static boolean isValidJson(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
