// Stand-in for the maker's libraries' start-up configuration: sets the image loader's debug logging and starts it.
package com.elrara.libs.config;

import android.content.Context;

import com.elrara.libs.image.ImageLoader;
import com.nostra13.universalimageloader.utils.L;

public class LibsConfig {

    public static void init(Context context, boolean debug) {
        L.writeDebugLogs(debug);
        ImageLoader.init(context);
    }
}
