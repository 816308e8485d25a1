// Stand-in for the maker's rating prompt (com.elrara.libs): opens the app's page in a store app.
package com.elrara.libs.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppRater {

    /**
     * Does nothing when no store app is installed.
     */
    public static void rate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
