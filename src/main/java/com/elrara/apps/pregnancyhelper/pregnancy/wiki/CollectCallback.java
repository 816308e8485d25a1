/*
 * Reports the outcome of a collect add or delete request to a CollectResultListener. parse ignores
 * the body and returns null. Both the success path and the error path are skipped when the
 * WikiApi's activity is null or finishing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import org.json.JSONObject;

import com.elrara.libs.http.HttpCallback;

class CollectCallback implements HttpCallback<Object> {
    final WikiApi api;
    final CollectResultListener listener;

    CollectCallback(WikiApi api, CollectResultListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public Object parse(JSONObject json) {
        return null;
    }

    @Override
    public void onSuccess(Object o) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onSuccess(o);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onFailure(code);
        }
    }
}
