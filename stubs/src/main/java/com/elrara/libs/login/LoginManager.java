// Stand-in for the maker's sign-in library (com.elrara.libs; no login screen, no account server): the account saved on this device.
package com.elrara.libs.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * restore() loads the account saved in the preferences "login_account" (keys "uid", "auth",
 * "pauth"); the static accessors answer from it, "" while signed out.
 */
public class LoginManager {
    private static final String PREFS_NAME = "login_account";

    private static LoginManager instance;
    private static String uid = "";
    private static String auth = "";
    private static String pauth = "";

    private Context context;

    private LoginManager(Context context) {
        this.context = context;
    }

    /**
     * One instance per application context.
     */
    public static synchronized LoginManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new LoginManager(appContext);
        }
        return instance;
    }

    public void restore() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        uid = prefs.getString("uid", "");
        auth = prefs.getString("auth", "");
        pauth = prefs.getString("pauth", "");
    }

    public static boolean isLogin() {
        return uid.length() > 0;
    }

    public static String getUid() {
        return uid;
    }

    public static String getAuth() {
        return auth;
    }

    public static String getPauth() {
        return pauth;
    }
}
