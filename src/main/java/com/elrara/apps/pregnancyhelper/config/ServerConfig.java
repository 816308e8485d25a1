/*
 * Builds the HTTPS base URL from the host chosen by RuntimeState.serverIndex when the class loads.
 */
package com.elrara.apps.pregnancyhelper.config;

public class ServerConfig {
    private static final String[] serverHosts = {
        "api.example",        //index=0: 线上环境
        "test.api.example"       //index=1: 测试环境
    };
    
    public static String baseUrl = "https://" + serverHosts[RuntimeState.serverIndex];
}
