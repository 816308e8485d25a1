// Stand-in for the maker's image display helper: loads a URL into a view through Universal Image Loader, with a placeholder.
package com.elrara.libs.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayUtil {

    /** The meaning of the last argument is not visible from the app (its one caller passes false); it is not used. */
    public static void display(String url, ImageView view, int defaultResId, boolean flag) {
        ImageLoader.init(view.getContext());
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId)
                .cacheInMemory(true).cacheOnDisk(true).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
    }
}
