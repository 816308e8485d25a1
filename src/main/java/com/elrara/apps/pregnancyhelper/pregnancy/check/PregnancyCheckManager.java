/*
 * Loads the list of pregnancy checks from a bundled JSON asset, overlays the dates the user
 * stored, and keeps per-check alarm and submission flags in a key-value store. The parsed list is
 * static and shared by every instance. The store name carries the user id when logged in, so each
 * account keeps its own dates. Each constructor fills in a date, computed from the due date, for
 * any check that lacks one. Changing a date with an activity clears the submitted flag and uploads
 * the date through submitCheck, whose callback sets the flag back on success.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.dueDate.DueDatePrefs;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.http.ApiClient;
import com.elrara.libs.store.KeyValueStore;
import com.elrara.libs.store.StoreOptions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理产检提醒和内容
 */
public class PregnancyCheckManager {

    /**
     * Shared by all instances and filled once by getChecks; reset clears it so that the next
     * getChecks parses the asset again.
     */
    private static List<PregnancyCheckItem> checkItems = new ArrayList<PregnancyCheckItem>();

    /**
     * A check number as key holds that check's date in milliseconds, while "alarm_switch",
     * "has_alarm_<n>" and "has_submit_<n>" hold "true" or "false".
     */
    private KeyValueStore prefStore;

    private Context context;

    public PregnancyCheckManager(Context context) {
        this.context = context;
        StoreOptions options = new StoreOptions();
        options.setMaxCacheSize(50);
        options.setFlushThreshold(15);
        if (AppSession.isLoggedIn()) {
            // The user id in the store name keeps each logged-in account's dates and flags apart
            // from the guest store.
            prefStore = new KeyValueStore(context, "pregnancy_check_date" + AppSession.getUserId(), options);
        } else {
            prefStore = new KeyValueStore(context, "pregnancy_check_date", options);
        }
        // Runs after prefStore is set, because filling writes the computed dates into it.
        fillMissingCheckTimes();
    }

    /**
     * Without a due date nothing can be computed, so checks keep date 0. Otherwise each check with
     * date 0 gets dueDate plus its week offset via addWeeks, written to both the shared item and
     * the store, and the store write also clears that check's alarm flag. No activity is passed,
     * so these default dates are not uploaded.
     */
    private void fillMissingCheckTimes() {
        if (!DueDatePrefs.hasDueDate(context)) {
            return;
        }
        long dueDate = DueDatePrefs.getDueDate(context);
        List<PregnancyCheckItem> checks = getChecks();
        for (PregnancyCheckItem item : checks) {
            long time = item.getDate();
            if (time == 0) {
                time = PregnancyCheckItem.addWeeks(dueDate, item.getWeek());
                item.setDate(time);
                setCheckTime(item.getTimes(), time);
            }
        }
    }

    /**
     * Clears the cached list and every stored key, then recomputes default dates from the due
     * date, so user-chosen dates and all alarm and submit flags are lost.
     */
    public void reset() {
        checkItems.clear();
        prefStore.clear();
        fillMissingCheckTimes();
    }

    public void setCheckTime(int times, long time) {
        setCheckTime(null, times, time);
    }

    /**
     * Updates the first cached item with that check number. It always stores the date and clears
     * the alarm flag, even when no item matched. With an activity, the submitted flag is cleared
     * first so that submitCheck does not skip the upload.
     */
    public void setCheckTime(BaseActivity activity, int times, long time) {
        for (PregnancyCheckItem item : checkItems) {
            if (item.getTimes() == times) {
                item.setDate(time);
                if(activity != null) {
                    setSubmitted(times, false);
                    submitCheck(activity, item, null);
                }
                break;
            }
        }
        prefStore.put(String.valueOf(times), String.valueOf(time));
        setHasAlarm(times, false);
    }

    public void setAlarmEnabled(boolean enabled) {
        prefStore.put("alarm_switch", String.valueOf(enabled));
    }

    public boolean isAlarmEnabled() {
        String str = prefStore.get("alarm_switch");
        // Anything other than "true" (ignoring case), including a missing value, reads as false;
        // the same holds for hasAlarm and hasSubmitted.
        return Boolean.valueOf(str);
    }

    public void setHasAlarm(int time, boolean hasAlarm) {
        prefStore.put("has_alarm_" + time,  String.valueOf(hasAlarm));
    }

    public boolean hasAlarm(int times) {
        String str = prefStore.get("has_alarm_" + times);
        return Boolean.valueOf(str);
    }

    /**
     * Parses the asset only while the shared list is empty, and returns that shared list itself
     * rather than a copy.
     */
    public List<PregnancyCheckItem> getChecks() {
        if (checkItems.isEmpty()) {
            checkItems.addAll(parseChecks());
        }
        return checkItems;
    }

    /**
     * Builds items from the "data" array of the asset JSON. Each item's date is replaced with the
     * stored one when a non-empty value exists under its check number, and the result is then
     * sorted by check number. A JSONException stops the loop and returns the items built so far,
     * unsorted.
     */
    private List<PregnancyCheckItem> parseChecks() {
        List<PregnancyCheckItem> result = new ArrayList<PregnancyCheckItem>();
        StringBuffer buffer = readChecksJson();
        String json = buffer.toString();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray items = jsonObj.getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                PregnancyCheckItem checkItem = PregnancyCheckItem.fromJson(item);
                String checkDate = prefStore.get(String.valueOf(checkItem.getTimes()));
                if(!TextUtils.isEmpty(checkDate)) {
                    long date = Long.valueOf(checkDate);
                    checkItem.setDate(date);
                }
                result.add(checkItem);
            }
            sortChecks(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the whole "pregnant_check.json" asset in chunks of 1024 chars. Any exception while
     * opening or reading makes it return null instead of partial text.
     */
    private StringBuffer readChecksJson() {
        StringBuffer buffer = new StringBuffer();// 用来保存从文件中读取的信息
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open("pregnant_check.json"));
            BufferedReader br = new BufferedReader(isr);
            char[] bytes = new char[1024];
            int count;
            // 读取数据到bytes中直至文件被读完
            while ((count = br.read(bytes)) != -1) {
                buffer.append(bytes, 0, count);
            }
            br.close();
        } catch (Exception e) {
            buffer = null;
            e.printStackTrace();
        }
        return buffer;
    }

    public Boolean hasSubmitted(int times) {
        String boolStr = prefStore.get("has_submit_" + times);
        return Boolean.valueOf(boolStr);
    }

    public void setSubmitted(int times, boolean submitted) {
        prefStore.put("has_submit_" + times, String.valueOf(submitted));
    }

    /**
     * Uploads one check date only when it has not been submitted, is not 0, and differs from the
     * default computed from the due date, so a date the user never changed is not sent. It also
     * requires a logged-in session. A new manager is created for the store, which also runs the
     * default-date fill.
     */
    public static void submitCheck(final Context context, PregnancyCheckItem item, final CheckSubmitListener listener) {
        long dueDate = DueDatePrefs.getDueDate(context);
        final PregnancyCheckManager instance = new PregnancyCheckManager(context);
        int times = item.getTimes();
        long time = item.getDate();
        boolean submitted = instance.hasSubmitted(times);
        if (!submitted && !(time == PregnancyCheckItem.addWeeks(dueDate, item.getWeek()) || time == 0)) {
            Map<String, String> params = new HashMap<String, String>();
            if (AppSession.isLoggedIn()) {
                params.put("auth", AppSession.getAuth());
                params.put("pauth", AppSession.getPauth());
                params.put("gcTimes", String.valueOf(times));
                // The server takes seconds, so a date of 1500000000000 ms is sent as 1500000000.
                params.put("gcDateline", String.valueOf(time / 1000));
                // The callback gets this same manager, so a success marks this check number as
                // submitted.
                ApiClient.request(context, "/mobi/v6/gestation/save_data.json", new CheckSubmitCallback(context, listener, instance, times))
                        .addParams(params).execute();
            }
        }
    }

    private static void sortChecks(List<PregnancyCheckItem> list) {
        Collections.sort(list, new CheckTimesComparator());
    }

}
