/*
 * Handles the answer to one check-date upload. On success it tells the listener and records the
 * check as submitted in the manager's store; on failure it only tells the listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.content.Context;

import com.elrara.libs.http.RequestCallback;

import org.json.JSONObject;

final class CheckSubmitCallback implements RequestCallback<Object> {
    final Context context;
    final CheckSubmitListener listener;
    final PregnancyCheckManager manager;
    final int times;
    CheckSubmitCallback(Context context, CheckSubmitListener listener, PregnancyCheckManager instance, int times) {
        this.context = context;
        this.listener = listener;
        this.manager = instance;
        this.times = times;
    }

    @Override
    public void onSuccess(Object result) {
        // Both the listener call and the submitted flag depend on a non-null context. Without the
        // flag, the next submitCheck for this check number would upload it again.
        if (context != null) {
            if (listener != null) {
                listener.onSubmitSuccess();
            }
            manager.setSubmitted(times, true);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (listener != null) {
            listener.onSubmitFailure();
        }
    }

    @Override
    public Object parse(JSONObject data) {
        // The response body is not read, so any non-null object stands for success.
        return new Object();
    }
}
