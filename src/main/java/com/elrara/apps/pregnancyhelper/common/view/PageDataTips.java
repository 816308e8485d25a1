/*
 * Controls a tips overlay inflated from a fixed layout and switches it between hidden, loading,
 * empty and error displays. Two TipsData records hold what each display shows. The empty record
 * starts with only an image; the error record has a title, button text and image from resources.
 * setTitle and setRetryAction edit these records before they are shown. showEmpty and showError
 * each stop the loading animation, make the root visible, and copy the chosen record's fields onto
 * the child views. startLoading shows the loading container and runs its frame animation.
 */
package com.elrara.apps.pregnancyhelper.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

public class PageDataTips {
    private TipsData errorData;
    private TipsData emptyData;
    private View root;
    private Button actionButton;
    private TextView titleView;
    private TextView messageView;
    private ImageView icon;

    private View loadingContainer;
    private ImageView loadingIcon;

    public PageDataTips(View root) throws Exception {
        this.emptyData = new TipsData();
        this.root = root;

        // A failed cast or a null loading container throws inside this block and is rethrown with
        // a fixed message, without the original exception as its cause.
        try {
            this.actionButton = (Button) this.root.findViewById(R.id.include_page_data_tips_action);
            this.icon = (ImageView) this.root.findViewById(R.id.include_page_data_tips_icon);
            this.titleView = (TextView) this.root.findViewById(R.id.include_page_data_tips_title);
            this.messageView = (TextView) this.root.findViewById(R.id.include_page_data_tips_message);

            this.loadingContainer = this.root.findViewById(R.id.include_page_data_tips_loading_container);
            this.loadingIcon = (ImageView) this.loadingContainer.findViewById(R.id.include_page_data_tips_loading_icon);
        }catch (Exception e){
            throw new Exception("the view is not inflate from R.layout.layout_include_page_data_tips");
        }

        // The overlay starts hidden, with icon and title visible and the button, message and
        // loading container gone. Each show then changes only what its data provides.
        resetViews();
        buildEmptyData(root.getContext());
        buildErrorData(root.getContext());
    }

    /**
     * 创建并初始化自定义数据视图
     * @param context
     */
    private void buildEmptyData(Context context){
        // The empty display starts with only an image; setTitle can add a title later.
        emptyData = new TipsBuilder().withImage(R.drawable.icon_npc_1).build();
    }

    /**
     * 创建并初始化错误数据视图
     * @param context
     */
    private void buildErrorData(Context context){
        errorData = new TipsBuilder()
                .withTitle(context.getResources().getString(R.string.tips_network_error))
                .withButtonText(context.getResources().getString(R.string.action_netword_error))
                .withImage(R.drawable.icon_npc_2)
                .build();
    }

    /**
     * 重置视图
     */
    private void resetViews() {
        this.actionButton.setVisibility(View.GONE);
        this.icon.setVisibility(View.VISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.GONE);
        this.loadingContainer.setVisibility(View.GONE);
        hide();
    }

    public void hide() {
        // The animation is stopped before the root is hidden, so it does not keep running while
        // nothing is visible.
        stopLoading();

        root.setVisibility(View.GONE);
    }

    /**
     * Stored in the empty data; it is shown by the next showEmpty.
     */
    public void setTitle(String title) {
        emptyData.setTitle(title);
    }

    /**
     * Only the error record receives the action. A null argument clears it, so the next showError
     * hides the button.
     */
    public void setRetryAction(RetryCallback retryAction) {
        errorData.setAction(retryAction);
    }

    /**
     * 显示自定义视图
     */
    public void showEmpty(){
        stopLoading();

        root.setVisibility(View.VISIBLE);

        // A null field leaves its view as resetViews or the previous show left it, so a title
        // shown by an earlier showError can remain visible here.
        final TipsData tipsData = emptyData;

        if (tipsData.getButtonText() != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(tipsData.getButtonText());
        }

        // The button may have been made visible above for its text, but it is hidden again here
        // when there is no action, so it appears only when an action is set.
        if (tipsData.getAction() != null) {
            actionButton.setVisibility(View.VISIBLE);
            bindAction(tipsData.getAction());
        } else {
            actionButton.setVisibility(View.GONE);
        }

        if (tipsData.getTitle() != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(tipsData.getTitle());
        }
        if (tipsData.getMessage() != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(tipsData.getMessage());
        }

        if (tipsData.getImageResId() != -1) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(tipsData.getImageResId());
        }

    }

    /**
     * 显示错误视图
     */
    public void showError(){
        stopLoading();

        root.setVisibility(View.VISIBLE);

        final TipsData tipsData = errorData;

        if (tipsData.getButtonText() != null) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(tipsData.getButtonText());
        }

        if (tipsData.getImageResId() != -1) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(tipsData.getImageResId());

          icon.setImageResource(R.drawable.icon_npc_2);
        }

        if (tipsData.getTitle() != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(tipsData.getTitle());
        }

        if (tipsData.getButtonText() != null) {
            actionButton.setText(tipsData.getButtonText());
        }

        // Unless setRetryAction was called with a callback, the error display shows no button,
        // even though its button text is set.
        if (tipsData.getAction() != null) {
            actionButton.setVisibility(View.VISIBLE);
            bindAction(tipsData.getAction());
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    public void startLoading(){
        root.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        // Setting a click listener makes the container clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        loadingContainer.setOnClickListener(new EmptyClickListener(this));
        // The loading icon's background must be an AnimationDrawable; any other background throws
        // ClassCastException here and in stopLoading.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
        animationDrawable.start();
    }

    private void stopLoading() {
        loadingContainer.setVisibility(View.GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
        // Only a running animation is stopped, so calling this when nothing is loading just hides
        // the container.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    private void bindAction(RetryCallback retryAction) {
        // Each call installs a new listener that replaces the previous one.
        actionButton.setOnClickListener(new RetryClickListener(this, retryAction));
    }

}
