// Stand-in for the maker's log helper (vanchu common util): tagged android.util.Log output, switched by setDebug.
package com.vanchu.libs.common.util;

import android.util.Log;

public class LogUtil {
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    static boolean isDebug() {
        return debug;
    }

    public static void verbose(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
