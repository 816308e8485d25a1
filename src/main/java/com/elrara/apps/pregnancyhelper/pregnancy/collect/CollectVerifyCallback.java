/*
 * Receives the server's status for a page of collected articles and parses it from the "data"
 * array. It merges that status into the manager's items and then saves them in the background.
 * Failures are ignored, which leaves the items unchanged.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.os.Handler;

import com.elrara.libs.http.RequestCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectVerifyCallback implements RequestCallback<List<ArticleStatus>> {
    final CollectManager manager;

    final int startIndex;

    final int endIndex;

    /**
     * The bounds are those of the verified page when the request was sent.
     */
    CollectVerifyCallback(CollectManager collectManager, int start , int end) {
        manager = collectManager;
        startIndex = start;
        endIndex = end;
    }

    @Override
    public void onSuccess(List<ArticleStatus> result) {
        applyVerified(result);
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public List<ArticleStatus> parse(JSONObject data) throws JSONException {
        return parseArticles(data);
    }

    public void applyVerified(List<ArticleStatus> result) {
        // The Handler binds to the thread running onSuccess, which must have a Looper; the final
        // onCollectsChanged is posted to it.
        Handler handler = new Handler();
        // run() is called directly, so merging happens right away on this thread, before the save
        // starts.
        new MergeCollectTask(this, result, handler).run();
        manager.saveAsync();
    }

    public List<ArticleStatus> parseArticles(JSONObject data) throws JSONException {
        JSONArray array = data.getJSONArray("data");
        return ArticleStatus.listFromJson(array);
    }
}
