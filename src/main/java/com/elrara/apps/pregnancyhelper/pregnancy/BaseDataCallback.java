/*
 * Turns the base-data response into a due date for a BaseDataListener and stores any check times
 * the response carries. parse runs parseDueDate, which writes each check time through
 * PregnancyCheckManager while it reads. The Long it returns then goes to the listener through
 * onSuccess and deliverDueDate. Errors become onFailure, and a null listener is skipped in both
 * paths.
 */
package com.elrara.apps.pregnancyhelper.pregnancy;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.pregnancy.check.PregnancyCheckManager;
import com.elrara.libs.net.ApiCallback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class BaseDataCallback implements ApiCallback {

    final BaseDataListener listener;
    final Context context;

    BaseDataCallback(BaseDataListener l, Context context) {
        this.listener = l;
        this.context = context;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes obj is the Long that parseDueDate returned.
        deliverDueDate((Long) obj);
    }

    @Override
    public Object parse(JSONObject jsonObject) throws JSONException {
        return parseDueDate(jsonObject);
    }

    public void deliverDueDate(Long dueDate) {
        if (listener != null) {
            listener.onDueDate(dueDate);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public Long parseDueDate(JSONObject jsonObject) throws JSONException {
        JSONObject data = jsonObject.getJSONObject("data");
        // "edc" is in seconds and is scaled to milliseconds; optLong gives 0 when the key is
        // absent, so the result is then 0.
        long dueDate = data.optLong("edc") * 1000;

        JSONObject checkData = data.optJSONObject("check");
        if (checkData != null) {
            PregnancyCheckManager checkManager = new PregnancyCheckManager(context);
            Iterator<String> keys = checkData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each key must be an integer string, or Integer.valueOf throws; for example "3":
                // 1500000000 stores check 3 at 1500000000000 ms.
                long timeInMillis = 1000 * checkData.getLong(key);
                checkManager.setCheckTime(Integer.valueOf(key), timeInMillis);
            }
        }

        return dueDate;
    }
}
