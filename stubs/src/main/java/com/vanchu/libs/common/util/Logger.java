// Stand-in for the maker's second log helper (vanchu common util): same switch as LogUtil, plus exception traces.
package com.vanchu.libs.common.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static void logException(Throwable e) {
        if (LogUtil.isDebug()) {
            Log.e("Logger", Log.getStackTraceString(e));
        }
    }
}
