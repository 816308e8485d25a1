/*
 * Keeps the user's collected wiki articles as a single list, persisted as a JSON array string in
 * preferences and shared through one lazily created instance. Add, update and remove find items by
 * id. Update and remove notify registered listeners, first per item and then with a general
 * change. Pages of ten are handed to the list screen, and verifyArticles asks the server about one
 * such page; the callback merges the returned status back into the items.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.http.ApiClient;
import com.elrara.libs.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectManager {
    /**
     * Initialized from the static appContext when the instance is created, so getInstance must set
     * appContext before it touches the holder.
     */
    private final PreferenceStore store = new PreferenceStore(appContext, "wiki_collect");

    private static Context appContext;

    /**
     * Newest first, because addCollect inserts at index 0.
     */
    List<CollectItem> collects = new ArrayList<CollectItem>();

    /**
     * Iterated directly while notifying, so adding or removing a listener from inside a callback
     * would throw ConcurrentModificationException.
     */
    List<CollectListener> listeners = new ArrayList<CollectListener>();

    CollectManager() {
        collects.addAll(load());
    }

    /**
     * The context is only used on the first call, and only its application context is kept, so no
     * activity is held.
     */
    public static CollectManager getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return CollectManagerHolder.instance;
    }

    /**
     * Skips an item whose id is already present; otherwise it saves at once but does not notify
     * listeners.
     */
    public synchronized void addCollect(CollectItem item) {
        for (CollectItem collectItem : collects) {
            if (item.getId().equals(collectItem.getId())) {
                return;
            }
        }
        collects.add(0, item);
        save();
    }

    /**
     * Copies fields into the stored item with the same id, reports that item, and saves on a
     * background thread. Listeners get onCollectsChanged even when no id matched.
     */
    public synchronized void updateCollect(CollectItem item) {
        for (CollectItem collectItem : collects) {
            if (item.getId().equals(collectItem.getId())) {
                collectItem.update(item);
                for (CollectListener listener : listeners) {
                    listener.onCollectUpdated(collectItem);
                }
                saveAsync();
                break;
            }
        }
        for (CollectListener listener : listeners) {
            listener.onCollectsChanged();
        }
    }

    public synchronized void removeCollect(String id) {
        for (CollectItem item : collects) {
            if (id.equals(item.getId())) {
                // The break right after this removal ends the for-each before the iterator is used
                // again; without it, the next step would throw ConcurrentModificationException.
                collects.remove(item);
                for (CollectListener listener : listeners) {
                    listener.onCollectRemoved(id);
                }
                break;
            }
        }
        // Listeners run before the save, and the save runs even when no id matched.
        for (CollectListener listener : listeners) {
            listener.onCollectsChanged();
        }
        save();
    }

    public int getCount() {
        return collects.size();
    }

    /**
     * Returns up to ten items from startIndex; for example, start 20 of 25 gives items 20 to 24.
     * The result is a subList view of collects, so later changes to collects show through it. A
     * start at or past the end gives an empty list.
     */
    public List<CollectItem> getPage(int startIndex) {
        List<CollectItem> result = new ArrayList<CollectItem>();
        if (startIndex < collects.size()) {
            int endIndex = startIndex + 10 > collects.size() ? collects.size() : startIndex + 10;
            result = collects.subList(startIndex, endIndex);
        }
        return result;
    }

    public boolean containsCollect(String id) {
        for (CollectItem item : collects) {
            if (item.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes on a new thread. Because save is synchronized, it waits for any add, update or remove
     * that holds the lock.
     */
    void saveAsync() {
        new Thread(new SaveCollectTask(this)).start();
    }

    /**
     * Writes five fields of each item, in list order, under "wiki_collect_content"; load reads the
     * same keys.
     */
    synchronized void save() {
        JSONArray array = new JSONArray();
        try {
            for (CollectItem collectItem : collects) {
                JSONObject item = new JSONObject();
                item.put("id", collectItem.getId());
                item.put("title", collectItem.getTitle());
                item.put("rCnt", collectItem.getViewCount());
                item.put("img", collectItem.getImage());
                item.put("category", collectItem.getCategory());
                array.put(item);
            }
            store.put("wiki_collect_content", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once, in the constructor. Any parse failure, including a missing field, ends the loop
     * and keeps only the entries read before it.
     */
    private List<CollectItem> load() {
        List<CollectItem> result = new ArrayList<CollectItem>();
        try {
            JSONArray array = new JSONArray(store.getString("wiki_collect_content", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonItem = array.getJSONObject(i);
                String id = jsonItem.getString("id");
                String title = jsonItem.getString("title");
                int rCnt = jsonItem.getInt("rCnt");
                String image = jsonItem.getString("img");
                String category = jsonItem.getString("category");
                CollectItem item = new CollectItem(id, title, rCnt, image, category);
                result.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins the ids of the page that starts at startIndex with "|", so ids a, b and c become
     * "a|b|c", and sends them for checking. When the start is at or past the end, no ids are
     * joined and no request is made.
     */
    public void verifyArticles(int startIndex) {
        CharSequence idsStr = "";
        int endIndex = startIndex + 10 > collects.size() ? collects.size() : startIndex + 10;
        for (int i = startIndex; i < endIndex; i++) {
            CollectItem item = collects.get(i);
            if (i == endIndex - 1) {
                idsStr = TextUtils.concat(idsStr, item.getId());
            } else {
                idsStr = TextUtils.concat(idsStr, item.getId(), "|");
            }
        }
        if (!TextUtils.isEmpty(idsStr)) {
            // The callback keeps the page bounds and merges the returned status into matching
            // items by id.
            ApiClient.request(appContext, "/v1/article_verify.json", new CollectVerifyCallback(this, startIndex, endIndex))
                    .addParam("id", idsStr.toString()).execute();
        }
    }

    public void addListener(CollectListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CollectListener listener) {
        listeners.remove(listener);
    }

}
