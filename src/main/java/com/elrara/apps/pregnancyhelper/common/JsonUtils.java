/*
 * Lenient readers for JSONObject fields. Each reads the value as a string and returns a default of
 * 0, an empty string or false when the key is absent.
 */
package com.elrara.apps.pregnancyhelper.common;

import com.vanchu.libs.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String tag = JsonUtils.class.getSimpleName();

    public static int getInt(JSONObject json, String key) throws JSONException {
        int value = 0;
        if (json.has(key)) {
            String valueStr = json.getString(key);
            // A value that Integer.parseInt rejects, such as "12.5" or "abc", is logged and 0 is
            // returned instead of an exception.
            try {
                value = Integer.parseInt(valueStr);
            } catch (Exception e) {
                Logger.logException(e);
                Logger.error(tag, "String \"" + valueStr + "\"can not be parsed to int.");
            }
        }
        return value;
    }

    public static String getString(JSONObject json, String key) throws JSONException {
        String value = "";
        if (json.has(key)) {
            value = json.getString(key);
        }
        return value;
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        boolean value = false;
        if (json.has(key)) {
            String valueStr = json.getString(key);
            // Only "1" or "true", after trimming, count as true; case matters, so "TRUE", "yes" or
            // "0" all give false.
            value = valueStr.trim().equals("1") || valueStr.trim().equals("true") ? true : false;
        }
        return value;
    }
}
