// Stand-in for the maker's video-player log helper (vanchu common log): tagged output under LogUtil's switch.
package com.vanchu.libs.common.log;

import com.vanchu.libs.common.util.LogUtil;

public class Logger {

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }
}
