/*
 * Global switches for server selection and debug logging, read at startup.
 */
package com.elrara.apps.pregnancyhelper.config;

public class RuntimeState {
    /**
     * 服务器index：
     * 0 -- 线上环境
     * 1 -- 测试环境
     */
    public static int serverIndex = 0;

    public static boolean debugMode = false;
}
