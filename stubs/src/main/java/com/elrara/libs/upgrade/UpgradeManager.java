// Stand-in for the maker's upgrade checker (com.elrara.libs): there is no update server, so no upgrade is ever found.
package com.elrara.libs.upgrade;

import android.app.Activity;

public class UpgradeManager {

    public static void checkUpgrade(Activity activity) {
    }

    public static void resume() {
    }

    public static void pause() {
    }
}
