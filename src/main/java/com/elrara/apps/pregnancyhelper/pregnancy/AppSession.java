package com.elrara.apps.pregnancyhelper.pregnancy;

import com.elrara.libs.login.LoginManager;

/**
 * The signed-in account as the app sees it, read from the login library's restored session.
 * Signed out: not logged in and empty values. Needs no Context, so receivers can ask it too.
 */
public class AppSession {

    public static boolean isLoggedIn() {
        return LoginManager.isLogin();
    }

    public static String getUserId() {
        return LoginManager.getUid();
    }

    public static String getAuth() {
        return LoginManager.getAuth();
    }

    public static String getPauth() {
        return LoginManager.getPauth();
    }
}
