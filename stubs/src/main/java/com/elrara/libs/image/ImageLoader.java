// Stand-in for the maker's image loader: hands on to Universal Image Loader with a display preset per type string.
package com.elrara.libs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader {
    private static Context appContext;

    /** Starts Universal Image Loader once, with the application context of the first context given. */
    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .init(ImageLoaderConfiguration.createDefault(appContext));
        }
    }

    public static void display(String url, ImageView view, String type) {
        display(url, view, type, null);
    }

    public static void display(String url, ImageView view, String type, ImageLoadingListener listener) {
        init(view.getContext());
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true);
        if (!"type_no_default_image".equals(type)) {
            // The default image: light grey while loading, for an empty URL and on failure.
            options.showImageOnLoading(new ColorDrawable(0xFFEEEEEE))
                    .showImageForEmptyUri(new ColorDrawable(0xFFEEEEEE))
                    .showImageOnFail(new ColorDrawable(0xFFEEEEEE));
        }
        if ("type_circle".equals(type)) {
            options.displayer(new CircleBitmapDisplayer());
        } else if ("type_round_8".equals(type)) {
            float density = appContext.getResources().getDisplayMetrics().density;
            options.displayer(new RoundedBitmapDisplayer((int) (8 * density + 0.5f)));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(url, view, options.build(), listener);
    }

    /** Decodes a drawable resource of the app; needs a context handed in earlier (LibsConfig.init or display). */
    public static Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(appContext.getResources(), resId);
    }
}
