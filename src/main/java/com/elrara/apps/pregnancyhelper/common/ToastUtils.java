/*
 * Shows the app's common retry message as a toast through ToastHelper, for the context it is
 * given.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.R;
import com.vanchu.libs.common.ui.ToastHelper;

public class ToastUtils {
    public static void showToast(Context context) {
        ToastHelper.show(context, R.string.common_retry_toast);
    }
}
