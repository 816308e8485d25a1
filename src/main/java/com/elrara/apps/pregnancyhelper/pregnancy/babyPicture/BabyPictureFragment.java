/*
 * Shows one day's picture in a pager page, or a loading state while it has no day yet. newInstance
 * puts the entity and a unique id into the arguments; onCreate reads the entity back. onCreateView
 * builds the views, sets inited and calls updateContent, which starts the image load only when
 * both the entity and the views exist. createPopupElement and addPopupElement build tappable
 * markers for popup messages, choosing artwork and popup side by whether the marker lies in the
 * image's top third. Popups in the popups list are dismissed when the view is destroyed or
 * dismissPopups runs.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.BaseFragment;
import com.elrara.apps.pregnancyhelper.common.view.PageDataTips;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.SizeAwareImageView;
import com.elrara.libs.image.ImageLoader;
import com.vanchu.libs.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BabyPictureFragment extends BaseFragment {
    /**
     * Null for placeholder pages; it is set from the arguments or by setEntity.
     */
    BabyPictureEntity entity;

    SizeAwareImageView imageView;

    private View clickView;

    private PageDataTips statusView;
    List<BabyPicturePopup> popups = new ArrayList<BabyPicturePopup>();

    /**
     * Stays false until onCreateView has built the views; updateContent shows the picture only
     * after it turns true.
     */
    private boolean inited = false;
    boolean focused = false;
    PageSelectListener listener;

    /**
     * The arguments hold the entity, which may be null, and the id that getUniqueId reads, so both
     * come back when the system recreates the fragment.
     */
    public static BabyPictureFragment newInstance(BabyPictureEntity picture, long uniqueId) {
        BabyPictureFragment fragment = new BabyPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_BabyPictureEntity", picture);
        bundle.putLong("BUNDLE_KEY_BABY_PICTURE_UNIQUE_ID", uniqueId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadEntity();
    }

    private void loadEntity() {
        Bundle bundle = this.getArguments();
        entity = (BabyPictureEntity) bundle.getSerializable("bundle_key_BabyPictureEntity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_picture, container, false);
        initViews(view);
        // Set before updateContent so that it loads the picture into the views just built.
        this.inited = true;
        updateContent();
        return view;
    }

    private void initViews(View view) {
        imageView = (SizeAwareImageView) view.findViewById(R.id.image_view);

        clickView = view.findViewById(R.id.click_view);
        clickView.setOnClickListener(new VideoClickListener(this));
        // Below Ice Cream Sandwich the click area is hidden, so it takes no taps there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            clickView.setVisibility(View.GONE);
        }

        view.findViewById(R.id.baby_picture_fragment).setOnTouchListener(new PopupDismissTouchListener(this));

        initStatusView(view.findViewById(R.id.fragment_status_view));
    }

    private void initStatusView(View statusView) {
        try {
            this.statusView = new PageDataTips(statusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.statusView.setTitle("还没有宝宝的图片哟\n等会儿再来看看吧");
        this.statusView.setRetryAction(new FragmentRetryListener(this));
    }

    /**
     * Fills a placeholder page. Before onCreateView only the entity is stored, and the picture
     * loads once the views exist.
     */
    void setEntity(BabyPictureEntity entity) {
        this.entity = entity;
        updateContent();
    }

    public void updateContent() {
        // A null entity is looked up again in the arguments; for a placeholder it stays null and
        // the page shows loading.
        if (entity == null) {
            Bundle bundle = this.getArguments();
            entity = (BabyPictureEntity) bundle.getSerializable("bundle_key_BabyPictureEntity");
        }

        LogUtil.d("Mtw", "babyPictureEntity:" + entity + " isInited:" + inited);

        if (entity != null) {
            LogUtil.d("Mtw", "babyPictureEntity days cnt:" + entity.getPregnantDays());
        }

        if (entity != null && inited) {
            showPicture();
        } else {
            showStatusLoading();
        }
    }

    private void loadImage() {
        ImageLoader.display(entity.getImageUrl(), imageView, "type_no_default_image", new ImageLoadListener(this));
    }

    private void showPicture() {
        loadImage();
    }

    /**
     * Scales the element by the same factor on both axes and picks the popup side by comparing the
     * marker's y with a third of the image height. For example, with height 900 the split is 300,
     * so y 250 gives popupTop true and y 300 gives false. PopupShowCallback receives this flag
     * along with the popup and message.
     */
    final void addPopupElement(float scale, List<DrawElement> drawElementList, BabyPicturePopMsgEntity popMsg, BabyPicturePopup tip, DrawElement el) {
        el.scale(scale, scale);

        boolean popupTop = true;
        if (popMsg.getPopupY() < entity.getImageHeight() / 3) {
            popupTop = true;
        } else {
            popupTop = false;
        }
        drawElementList.add(el);

        el.setListener(new PopupShowCallback(this, tip, popMsg, popupTop));
    }

    DrawElement createPopupElement(BabyPicturePopMsgEntity popMsg) {
        Bitmap bottomNormalBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_normal_up);
        Bitmap bottomPressedBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_pressed_up);
        Bitmap bottomSelectedBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_selected_up);

        Bitmap topNormalBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_normal_down);
        Bitmap topPressedBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_pressed_down);
        Bitmap topSelectedBitmap = ImageLoader.loadBitmap(R.drawable.ic_pregnancy_baby_pic_pop_msg_selected_down);
        DrawElement el= null;
        final StateListDrawable bg = new StateListDrawable();
        bg.setState(new int[]{android.R.attr.state_empty});
        // The element is sized from one bitmap whichever set is chosen, and its drawable gets its
        // states afterwards.
        el = new DrawElement(popMsg.getPopupX(), popMsg.getPopupY(), topSelectedBitmap.getWidth(), topSelectedBitmap.getHeight(), bg);
        // The same one-third split as in addPopupElement decides which bitmaps the drawable shows
        // for normal, pressed and selected.
        if (popMsg.getPopupY() < entity.getImageHeight() / 3) {
            bg.addState(new int[]{android.R.attr.state_empty}, new BitmapDrawable(getResources(), topNormalBitmap));
            bg.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(getResources(), topPressedBitmap));
            bg.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), topSelectedBitmap));
        } else {
            bg.addState(new int[]{android.R.attr.state_empty}, new BitmapDrawable(getResources(), bottomNormalBitmap));
            bg.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(getResources(), bottomPressedBitmap));
            bg.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), bottomSelectedBitmap));
        }
        return el;
    }

    final void showStatusLoading() {
        if (statusView != null) {
            statusView.startLoading();
        }
    }

    final void hideStatus() {
        if (statusView != null) {
            statusView.hide();
        }
    }

    void showStatusError() {
        if (statusView != null) {
            statusView.showError();
        }
    }

    /**
     * Sends a click to the first marker on the image, if there is one; nothing happens before the
     * view exists.
     */
    void playPopupAnimation() {
        if (this.imageView == null) {
            return;
        }
        List<DrawElement> drawElements = this.imageView.getDrawElementList();
        if (drawElements != null && !drawElements.isEmpty()) {
            drawElements.get(0).dispatchClick(imageView, drawElements.get(0));
        }
    }

    void markFocused() {
        focused = true;
    }

    void dismissPopups() {
        for (BabyPicturePopup popup : popups) {
            popup.dismiss();
        }
    }

    /**
     * Reads the id set by newInstance; the adapter uses it as the item id.
     */
    public long getUniqueId() {
        return getArguments().getLong("BUNDLE_KEY_BABY_PICTURE_UNIQUE_ID");
    }

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismisses every popup of this page when its view is destroyed.
        if (popups != null) {
            for (BabyPicturePopup p : popups) {
                p.dismiss();
            }
        }
    }
}
