// Stand-in for the maker's online parameters (com.elrara.libs; no config server): no channel hides anything, the default share image stays.
package com.elrara.libs.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OnlineConfig {

    public static List<String> getHideRateChannels(Context context) {
        return new ArrayList<String>();
    }

    public static List<String> getHideGuideChannels(Context context) {
        return new ArrayList<String>();
    }

    public static String getShareImgUrl(Context context, String defaultUrl) {
        return defaultUrl;
    }
}
