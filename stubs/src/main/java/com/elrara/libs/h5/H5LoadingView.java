// Stand-in for the maker's web screen loading view (com.elrara.libs): an image turning above a text.
package com.elrara.libs.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.libs.R;

public class H5LoadingView extends FrameLayout {
    private ImageView loadingImage;
    private TextView loadingText;

    public H5LoadingView(Context context) {
        super(context);
        init(context);
    }

    public H5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_h5_loading, this);
        loadingImage = (ImageView) findViewById(R.id.h5_loading_loading_imageview);
        loadingText = (TextView) findViewById(R.id.h5_loading_loading_desc_txt);

        // the image keeps turning; it is only drawn while the view is shown
        RotateAnimation rotation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        loadingImage.startAnimation(rotation);
    }

    public void setLoadingDrawable(int drawableResId) {
        loadingImage.setImageResource(drawableResId);
    }

    public void setLoadingStr(String text) {
        loadingText.setText(text);
    }
}
