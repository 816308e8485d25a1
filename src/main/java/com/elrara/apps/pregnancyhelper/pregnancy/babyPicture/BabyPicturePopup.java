/*
 * Popup window that shows a message beside a marker drawn on the picture. create picks the
 * constructor by platform level; below Ice Cream Sandwich it passes the activity to PopupWindow
 * and adds 18 dp to the width. showPopup sets the text, measures the content at most 200 dp wide
 * and sizes the window. It then places the window at an offset from
 * BabyPictureUtils.calcPopupPosition and marks the marker selected.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;
import com.vanchu.libs.common.util.DisplayUtil;

public class BabyPicturePopup extends PopupWindow {


    private View contentView;
    private TextView textView;
    private int maxWidth;

    private int paddingWidth = 0;

    public BabyPicturePopup(Activity activity) {
        initContent(activity);
        initWindow(activity);


    }

    public BabyPicturePopup(Activity activity, boolean under14) {
        super(activity);
        initContent(activity);
        initWindow(activity);
        paddingWidth = DisplayUtil.dpToPx(activity, 18.0F);
    }

    public static BabyPicturePopup create(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new BabyPicturePopup(activity, true);
        } else {
            return new BabyPicturePopup(activity);
        }
    }

    /**
     * 初始化内容视图
     */
    private void initContent(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_pregnancy_baby_pic_popup, null);
        textView = (TextView) contentView.findViewById(R.id.text);
        maxWidth = DisplayUtil.dpToPx(activity, 200.0F);
    }

    /**
     * 初始化Window
     */
    private void initWindow(Activity activity) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation);
        setOutsideTouchable(true);
        setContentView(contentView);
    }

    /**
     * 显示Popup
     */
    public void showPopup(View anchorView, String text, DrawElement element, boolean top) {
        textView.setText(text);

        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        Rect anchorBounds = element.getBounds();
        {
            int maxWidthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
            // AT_MOST caps the width at maxWidth. The height spec 0 is UNSPECIFIED, so the text
            // takes as many lines as it needs.
            contentView.measure(maxWidthSpec, 0);
            // For example, content measured at 150 px with paddingWidth 0 makes a 150 px window;
            // pre-ICS popups add the 18 dp padding.
            setWidth(contentView.getMeasuredWidth() + paddingWidth);
        }

        Point atPosition = BabyPictureUtils.calcPopupPosition(
                anchorWidth, anchorHeight,
                anchorBounds,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(),
                top
        );

        // showAsDropDown treats the offset as relative to the anchor's bottom-left corner.
        super.showAsDropDown(anchorView, atPosition.x, atPosition.y);

        // Selecting the marker and invalidating the anchor makes the image redraw the marker in
        // its selected state.
        element.setSelected(true);
        anchorView.invalidate();
    }
}
