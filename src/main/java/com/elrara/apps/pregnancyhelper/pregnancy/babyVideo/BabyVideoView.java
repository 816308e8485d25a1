/*
 * A video detail view styled for the baby video screen. It resolves relative video paths against
 * the server base URL and sizes the video and cover children in proportion to the video dimensions
 * before the normal measure pass.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.config.ServerConfig;
import com.elrara.apps.pregnancyhelper.common.video.VideoDetailView;

public class BabyVideoView extends VideoDetailView {

    public BabyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public BabyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public BabyVideoView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        setBottomLayoutBackground(R.color.video_bottom_layout_bg);
        setControlButtonBackground(R.color.video_control_bg_selector);
        // ARGB opaque white.
        setTimeTextColor(0xFFFFFFFF);
    }

    public void setup(BabyVideoEntity entity) {
        String url = entity.getVideoUrl();
        // Absolute http or https URLs are used as given. A null URL is passed through unchanged.
        if(url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            if(!url.startsWith("/")) {
                // This ensures exactly one slash joins the base and the path, so "v/a.mp4" becomes
                // base + "/v/a.mp4".
                url = "/" + url;
            }

            url = ServerConfig.baseUrl + url;
        }

        setVideoData(url,
                entity.getCoverImgUrl(),
                entity.getVideoWidth(),
                entity.getVideoHeight(),
                entity.getDuration());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Enlarge one side in proportion to the video size so video and cover fill the view
        if(videoHeight * height > videoWidth * width) {
            width = videoHeight * height / videoWidth;
        }
        else {
            height = videoWidth * width / videoHeight;
        }

        // The child layout params must be written before super.onMeasure, which measures the
        // children from them.
        videoView.getLayoutParams().width = width;
        videoView.getLayoutParams().height = height;

        coverView.getLayoutParams().width = width;
        coverView.getLayoutParams().height = height;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
