/*
 * A full-screen screen that plays one video described by a BabyVideoEntity passed in the launching
 * intent. If the extra is missing, it shows a toast and closes. Otherwise it binds the views,
 * wires a shared click listener, and hands the entity to BabyVideoView. Taps on the video
 * container toggle a bottom bar, and the activity and the video view keep their bottom layouts in
 * step.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.libs.common.BaseActivity;
import com.vanchu.libs.common.ui.ToastUtil;

public class BabyVideoActivity extends BaseActivity {

    private RelativeLayout videoContainer;
    private RelativeLayout bottomLayout;
    private ImageButton backButton;

    private BabyVideoView videoView;

    private BabyVideoEntity entity;

    private View.OnClickListener clickListener = new BabyVideoClickListener(this);

    public static void start(Context context, BabyVideoEntity entity) {
        Intent intent = new Intent(context, BabyVideoActivity.class);
        // The key must match the one read in loadEntity.
        intent.putExtra("babyVieoEntity", entity);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.baby_video_activity);

        loadEntity();

        // On a missing entity the views are never looked up, so no later method here may run.
        if(entity == null) {
            ToastUtil.show(this, "找不到视频>_<~等会儿再来看看吧");
            finish();
        }
        else {
            initViews();
            setListeners();
        }
    }

    private void loadEntity() {
        entity = (BabyVideoEntity)getIntent().getSerializableExtra("babyVieoEntity");
    }

    private void initViews() {
        videoContainer = (RelativeLayout)findViewById(R.id.video_container);
        videoView = (BabyVideoView)findViewById(R.id.baby_video_view);

        bottomLayout = (RelativeLayout)findViewById(R.id.baby_video_bottom_layout);

        backButton = (ImageButton)findViewById(R.id.back_btn);
    }

    private void setListeners() {
        videoContainer.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // Runs after the views are found in initViews, since it uses videoView.
        setupVideo();
    }

    private void setupVideo() {
        videoView.setup(entity);
        videoView.clickOverlay();
    }

    /**
     * Called by BabyVideoClickListener. It switches the activity's bar and the video view's bottom
     * layout together, so the two never disagree.
     */
    final void toggleBottomLayout() {
        if(bottomLayout.getVisibility() == View.GONE) {
            bottomLayout.setVisibility(View.VISIBLE);
            videoView.showBottomLayout();
        }
        else {
            bottomLayout.setVisibility(View.GONE);
            videoView.hideBottomLayout();
        }
    }
}
