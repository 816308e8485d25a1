/*
 * TextureView that owns one MediaPlayer and a Surface built from its texture, and drives
 * preparation, playback and teardown. play makes the view visible and, once the texture is
 * available, resolves the URI. File paths go straight to prepareSource, while other schemes go
 * through HttpProxyUtils and come back through PlayUrlCallback. prepareSource wires the
 * package-private listener classes, which read and write prepareStarted, networkInterrupted and
 * requestTime and forward events to the outer listeners. onClose clears that state, gives up any
 * pending retry and releases the player and surface. Player exceptions arrive through onError and
 * become messages 0, 1 or 2 on messageHandler.
 */
package com.elrara.apps.pregnancyhelper.common.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.vanchu.libs.common.util.DeviceInfo;
import com.vanchu.libs.common.util.LogUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

@TargetApi(14)
public class VideoTextureView extends TextureView implements CloseListener, PlaybackListener {
    private Uri uri;
    PreparingMediaPlayer mediaPlayer;
    private Surface surface;
    private ErrorListener retryTask;
    MediaPlayer.OnPreparedListener preparedListener;
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnErrorListener errorListener;
    MediaPlayer.OnInfoListener infoListener;
    private ResetListener resetListener;
    NetworkInterruptListener networkListener;
    /**
     * Stamp of the latest proxy URL request. PlayUrlCallback prepares only a result carrying this
     * exact value, and onClose zeroes it so late results are dropped.
     */
    long requestTime = 0l;
    /**
     * Time at which prepareAsync was last issued.
     */
    long prepareTime = 0l;
    /**
     * Raised by onError on a network interrupt once a player is past preparing; cleared by
     * buffering end and by onClose.
     */
    boolean networkInterrupted = false;
    /**
     * Also set at buffering start and cleared at buffering end and by onClose. onError sends
     * message 1 for a network interrupt only while this is true.
     */
    boolean prepareStarted = false;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new VideoTextureMessageHandler(this);

    private TextureView.SurfaceTextureListener surfaceListener = new TextureSurfaceListener(this);
    private MediaPlayer.OnCompletionListener innerCompletion = new TextureCompletionListener(this);
    private MediaPlayer.OnPreparedListener innerPrepared = new TexturePreparedListener(this);
    private MediaPlayer.OnInfoListener innerInfo = new BufferingInfoListener(this);
    private MediaPlayer.OnBufferingUpdateListener innerBuffering = new BufferingUpdateListener(this);
    private MediaPlayer.OnErrorListener innerError = new PlayErrorListener(this);

    public VideoTextureView(Context context) {
        super(context);
        initSurfaceListener();
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceListener();
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSurfaceListener();
    }

    private void initSurfaceListener() {
        setSurfaceTextureListener(surfaceListener);
    }

    final void getUrlToPrepare() {
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            LogUtil.debug("MEDIA", "file");
            LogUtil.debug("MEDIA", uri.getPath());
            prepareSource(uri.getPath());
        } else {
            LogUtil.debug("MEDIA", uri.toString());
            // Stamped before the request so the callback can be matched to it; a newer request
            // makes earlier results stale.
            requestTime = System.currentTimeMillis();
            HttpProxyUtils.requestVideo(getContext(), requestTime,
                    uri.toString(), new PlayUrlCallback(this));
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void prepareSource(String uri) {
        PlayerController.setListener(this);
        LogUtil.debug("MEDIA", "toPrepare");
        try {
            // A player left paused or prepared by an earlier play is released before it is replaced.
            releasePlayer();
            mediaPlayer = new PreparingMediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(uri);
            // new Surface needs the view's SurfaceTexture, which startPrepare checks with
            // isAvailable before starting this chain.
            surface = new Surface(getSurfaceTexture());
            mediaPlayer.setSurface(surface);
            // All callbacks are attached before prepareAsync, so this player's prepared and info
            // events reach the inner listeners.
            mediaPlayer.setOnCompletionListener(innerCompletion);
            mediaPlayer.setOnPreparedListener(innerPrepared);
            mediaPlayer.setOnInfoListener(innerInfo);
            mediaPlayer.setOnErrorListener(innerError);
            mediaPlayer.setOnBufferingUpdateListener(innerBuffering);
            // prepareStarted is set only once prepareAsync returns. If a setup step throws, the
            // exception is printed and message 2 shows the error and ends this playback.
            mediaPlayer.prepareAsync();
            prepareTime = System.currentTimeMillis();
            prepareStarted = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(2);
        } catch (SecurityException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(2);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(2);
        } catch (IOException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onClose() {
        // Below API 14, nothing is reset or released.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        LogUtil.debug("MEDIA", "reset");
        networkInterrupted = false;
        prepareStarted = false;
        // Zeroing requestTime makes PlayUrlCallback drop any proxy result still in flight.
        requestTime = 0l;
        releaseRetry();
        releasePlayer();
        if (resetListener != null) {
            resetListener.onReset();
        }
    }

    private void releaseRetry() {
        // onGiveUp runs once, and the reference is dropped so a repeat call does nothing.
        if (retryTask != null) {
            retryTask.onGiveUp();
            retryTask = null;
        }
    }

    public void releasePlayer() {
        // Player and surface are released and nulled, so repeated calls do nothing and the getters
        // see no player afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onError(PlayerException exception) {
        // DATA_ERROR sends message 2 and GET_REQUEST_ERROR sends message 0; any type without a
        // case here is ignored.
        switch (exception.getErrorType()) {
            case DATA_ERROR:
                messageHandler.sendEmptyMessage(2);
                break;
            case GET_REQUEST_ERROR:
                messageHandler.sendEmptyMessage(0);
                break;
            case NETWORK_INTERRUPT:
                // The retry task is kept for retryRequest and onClose. With no player yet, or one
                // still preparing, message 0 is sent and the flag stays false. Otherwise message 1
                // goes out only if prepareStarted is set, and networkInterrupted is raised for the
                // buffering listener and onPlayPauseClick.
                retryTask = exception.getListener();
                if (mediaPlayer == null || mediaPlayer.isPreparing()) {
                    messageHandler.sendEmptyMessage(0);
                } else {
                    if (prepareStarted) {
                        messageHandler.sendEmptyMessage(1);
                    }
                    networkInterrupted = true;
                }
                break;
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnResetListener(ResetListener listener) {
        this.resetListener = listener;
    }

    public void setOnNetworkInterruptListener(NetworkInterruptListener listener) {
        this.networkListener = listener;
    }

    public void setOnPlayErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    @TargetApi(14)
    private void startPrepare() {
        setVisibility(View.VISIBLE);
        // With no texture yet, nothing is prepared here.
        if (this.isAvailable()) {
            getUrlToPrepare();
        }
    }

    public void play() {
        // A null URI logs an error and calls PlayerController.clearIfActive instead of preparing.
        if (uri == null) {
            LogUtil.error("MEDIA", "error when play video url is empty");
            PlayerController.clearIfActive(this);
        } else if ((mediaPlayer == null || !mediaPlayer.isPreparing())
                && (mediaPlayer == null || !mediaPlayer.isPlaying())){
            // Reached only with no player, or with one that is neither preparing nor playing, such
            // as a paused one; a call while preparing or playing is ignored.
            startPrepare();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Called by DetailPreparedListener once the player is prepared. Nothing else starts a freshly
     * prepared player, so playback begins here.
     */
    void startPrepared() {
        start();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public int getCurrentPosition() {
        // Position is in milliseconds, and 0 when there is no player.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    public boolean isNetworkInterrupted() {
        return networkInterrupted;
    }

    public boolean retryRequest() {
        // Returns whether a retry task existed. The task is kept, so later calls can retry again
        // until onClose gives it up.
        if (retryTask != null) {
            retryTask.onRetry();
            return true;
        }
        return false;
    }

    public void setUri(Uri uri) {
        // Only stored here; it takes effect at the next prepare.
        this.uri = uri;
    }

    final void reportError(int what, int extra) {
        // Builds one info string of the form what=W:extra=E:url=U:dm=…:rv=…:ts=MM/dd HH:mm:ss. dm
        // and rv carry DeviceInfo's model and release version, and url is written as null when no
        // URI is set.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
        Properties p = new Properties();
        p
                .put(
                        "info",
                        new StringBuilder("what=")
                                .append(what)
                                .append(":extra=")
                                .append(extra)
                                .append(":url=")
                                .append(uri != null ? uri.toString() : "null")
                                .append(":dm=")
                                .append(DeviceInfo.getModel())
                                .append(":rv=")
                                .append(DeviceInfo.getReleaseVersion())
                                .append(":ts=")
                                .append(dateFormat.format(new Date())).toString()
                );
    }
}
