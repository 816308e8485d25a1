/*
 * Video widget that stacks a VideoTextureView under a cover image, a play overlay, a loading
 * spinner and a bottom bar with a control button and time labels. One click listener serves the
 * overlay and the control button, and init registers the player callbacks on the texture view. The
 * three show*State methods set overlay and spinner visibility and the button icon together, and
 * each playback step calls one of them before acting on the player. setVideoData must give the
 * texture view a URI first; without one, play logs an error instead of preparing.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.libs.image.ImageDisplayUtil;

import java.util.Timer;

public class VideoDetailView extends FrameLayout {
    protected VideoTextureView videoView;
    protected ImageView coverView;
    /**
     * Stored by setVideoData and visible to subclasses.
     */
    protected int videoWidth;
    protected int videoHeight;

    private ImageView overlayView;
    private ProgressBar loadingBar;
    private RelativeLayout bottomLayout;
    private ImageButton controlButton;
    TextView currentTimeView;
    private TextView durationView;
    private TextView secondaryTimeView;

    private Drawable playIcon;
    private Drawable pauseIcon;
    private Drawable loadingIcon;
    Timer progressTimer;
    /**
     * Built while the view is constructed, so it is bound to the looper of the constructing
     * thread.
     */
    Handler progressHandler = new PositionHandler(this);
    private View.OnClickListener clickListener = new ControlClickListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new DetailPreparedListener(this);
    private ResetListener resetListener = new DetailResetListener(this);
    private MediaPlayer.OnInfoListener infoListener = new DetailInfoListener(this);
    private NetworkInterruptListener networkInterruptListener = new DetailInterruptListener(this);

    public VideoDetailView(Context context) {
        super(context);
        init();
    }

    public VideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public VideoDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.vanchu_lib_common_video_detail_view, this, true);
        playIcon = getResources().getDrawable(R.drawable.vanchu_lib_common_video_btn_play);
        pauseIcon = getResources().getDrawable(R.drawable.vanchu_lib_common_video_btn_pause);
        loadingIcon = getResources().getDrawable(R.drawable.vanchu_lib_common_video_btn_loading);
        videoView = (VideoTextureView) findViewById(R.id.video_view);
        coverView = (ImageView) findViewById(R.id.video_img);
        overlayView = (ImageView) findViewById(R.id.video_play_control);
        loadingBar = (ProgressBar) findViewById(R.id.loading_progress);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        controlButton = (ImageButton) findViewById(R.id.control);
        currentTimeView = (TextView) findViewById(R.id.current_time);
        durationView = (TextView) findViewById(R.id.duration);
        secondaryTimeView = (TextView) findViewById(R.id.secondary_progress);
        // Both clickable views share one listener, which tells them apart by id.
        controlButton.setOnClickListener(clickListener);
        overlayView.setOnClickListener(clickListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnNetworkInterruptListener(networkInterruptListener);
        videoView.setOnResetListener(resetListener);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void setVideoData(String videoUrl, String coverUrl,
                                int videoHeight, int videoWidth, int videoDuration) {
        // Height comes before width in the parameter list.
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        // A null or blank cover URL leaves the cover image as it is.
        if(coverUrl != null && !coverUrl.trim().equals("")){
        	ImageDisplayUtil.display(coverUrl, coverView, R.drawable.vanchu_comm_loading_img, false);
        }
        // videoDuration is formatted as seconds; for example, 125 shows 02:05.
        durationView.setText(formatTime(videoDuration));

        // An empty URL keeps whatever URI the texture view already had.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setUri(Uri.parse(videoUrl));
        }
    }

    final void onSurfaceTap() {
        // Taps are ignored while the spinner shows, so a tap cannot pause or restart a prepare in
        // progress.
        if (loadingBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // With the overlay up, the tap becomes an overlay click, which the shared listener routes
        // to onPlayPauseClick; otherwise playback pauses.
        if (overlayView.getVisibility() == View.VISIBLE) {
            clickOverlay();
        } else {
            pausePlayback();
        }
    }

    final void onPlayPauseClick() {
        // If the network is interrupted and the player is still playing, the pending request is
        // retried, and loading shows only if a retry task existed. If the network is interrupted
        // and the player is not playing, playback resumes. If there is no interruption and the
        // player is stopped, playback resumes when the cover is gone or starts fresh when the
        // cover shows. If the player is playing with no interruption, nothing happens.
        if (videoView.isNetworkInterrupted()) {
            if (videoView.isPlaying()) {
                if (videoView.retryRequest()) {
                    showLoadingState();
                }
            } else {
                resumePlayback();
            }
        } else if (!videoView.isPlaying()) {
            // A hidden cover is taken to mean a player already exists and was paused.
            if (coverView.getVisibility() == View.GONE) {
                resumePlayback();
            } else {
                startPlayback();
            }
        }
    }

    final void cancelProgressTimer(){
        // A second call finds null and does nothing.
        if (progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Hides the overlay, shows the spinner and sets the loading icon, so onSurfaceTap ignores taps
     * until another state replaces this one.
     */
    final void showLoadingState() {
        overlayView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        controlButton.setImageDrawable(loadingIcon);
    }

    final void showPlayState() {
        overlayView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        controlButton.setImageDrawable(playIcon);
    }

    final void showPauseState() {
        overlayView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        controlButton.setImageDrawable(pauseIcon);
    }

    private void startPlayback() {
        // Loading shows first because play only begins preparing the source; nothing is playing
        // yet.
        showLoadingState();
        videoView.play();
    }

    public void clickOverlay() {
        // performClick runs the shared click listener as if the overlay had been tapped, which
        // reaches onPlayPauseClick.
        overlayView.performClick();
    }

    private void pausePlayback() {
        showPauseState();
        videoView.pause();
    }

    private void resumePlayback() {
        showPlayState();
        videoView.start();
    }

    final String formatTime(int time){
        // Turns seconds into zero-padded mm:ss. Minutes are not capped, so 3725 gives 62:05, and
        // negative values give 00:00.
        if(time < 0) {
            return "00:00";
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(time / 60 >= 10 ? String.valueOf(time / 60) : "0" + time / 60);
            sb.append(":");
            sb.append(time % 60 >= 10 ? String.valueOf(time % 60) : "0" + time % 60);
            return sb.toString();
        }
    }

    public void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    public void setBottomLayoutBackground(int resId) {
        bottomLayout.setBackgroundResource(resId);
    }

    public void setControlButtonBackground(int resId) {
        controlButton.setBackgroundResource(resId);
    }

    public void setTimeTextColor(int color) {
        durationView.setTextColor(color);
        currentTimeView.setTextColor(color);
        secondaryTimeView.setTextColor(color);
    }
}
