/*
 * Handles the server's reply to a due date upload. On success it tells the listener and marks the
 * date as submitted in DueDatePrefs; on error it only tells the listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.content.Context;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONObject;

final class DueDateSaveCallback implements HttpCallback<Object> {

    final Context context;
    final DueDateSaveListener listener;

    DueDateSaveCallback(Context context, DueDateSaveListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        // The submitted flag is set only when a context is present to reach the preferences.
        if (context != null) {
            if (listener != null) {
                listener.onSaved();
            }
            DueDatePrefs.setHasSubmittedDueDate(context, true);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onSaveFailed();
        }
    }

    @Override
    public Object parse(JSONObject json) {
        // The response body is not used, so any non-null object is enough to reach onSuccess.
        return new Object();
    }
}
