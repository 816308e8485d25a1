/*
 * Page URLs are derived from ServerConfig.baseUrl once, when this class loads, so they follow the
 * server index in effect at that time. appWallPath is a relative path whose query values are
 * filled in by String.format.
 */
package com.elrara.apps.pregnancyhelper.config;

public class UrlConstants {
    public static final String appWallPath = String.format("/appwall.html?appId=%s&deviceType=%s", "1012", "1");
    public static final String downloadUrl = ServerConfig.baseUrl + "/download.html";
    public static final String protocolUrl = ServerConfig.baseUrl + "/protocol.html";
    public static final String shareUrl = ServerConfig.baseUrl + "/share.html?param=";
    public static final String ultrasoundListUrl = ServerConfig.baseUrl + "/bultrasound_list.html";
    public static final String articleDetailUrl = ServerConfig.baseUrl + "/article_detail.html?id=";
}
