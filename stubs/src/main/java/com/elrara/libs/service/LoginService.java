// Stand-in for the maker's account service: keeps the server URL that the HTTP stand-ins send to (no login is rebuilt).
package com.elrara.libs.service;

public class LoginService {
    private static String serverUrl;

    public static void init(int serverIndex, String url, String publicKey) {
        serverUrl = url;
    }

    /** The system property stubs.server, when set, names the server instead (runs and tests on this machine). */
    public static String getServerUrl() {
        return System.getProperty("stubs.server", serverUrl);
    }
}
