// Stand-in for the maker's dialog helper: a Dialog with the given theme, content view, window size, dim amount and cancel-on-outside.
package com.vanchu.libs.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    public static Dialog createDialog(Context context, View contentView, int theme, int size,
                                      float dimAmount, boolean cancelOnTouchOutside) {
        Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        window.setLayout(size, size);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return dialog;
    }
}
