// Stand-in for the maker's image listener adapter: Universal Image Loader's no-op listener.
package com.elrara.libs.image;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadingListenerAdapter extends SimpleImageLoadingListener {
}
