/*
 * Handles the server reply for one day's info. parse turns the JSON into an entity and, when data
 * is present, starts replacing the cached entry. onSuccess then compares timestamps with the
 * entity the request started from and calls onUpdated, onNotModified or nothing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONObject;

class PregnancyInfoCallback implements HttpCallback {

    final PregnancyInfoCache outer;
    final PregnancyInfoEntity entity ;
    final PregnancyInfoListener listener;
    final boolean fromCache;
    final int daysCnt;

    PregnancyInfoCallback(PregnancyInfoCache outer,PregnancyInfoEntity entity,PregnancyInfoListener listener,boolean fromCache,int daysCnt) {
        this.outer = outer;
        this.entity = entity;
        this.listener = listener;
        this.fromCache = fromCache;
        this.daysCnt = daysCnt;
    }

    @Override
    public void onSuccess(Object response) {
        PregnancyInfoEntity baseConfigInfo = (PregnancyInfoEntity) response;
        deliverEntity(baseConfigInfo);
    }

    @Override
    public Object parse(JSONObject json) {
        return parseEntity(json);
    }


    public void deliverEntity(PregnancyInfoEntity fetched) {
        // Cached at 500, reply dateline 600 gives onUpdated; 400 gives nothing, since the cached
        // copy stays; no data gives -1, which reports onNotModified only when nothing cached was
        // shown.
        if (fetched.getUpdateTimeStamp() >= entity.getUpdateTimeStamp()) {
            if (listener != null) {
                listener.onUpdated(fetched);
            }
        } else if (fetched.getUpdateTimeStamp() < 0) {
            if (!fromCache) {
                if (listener != null) {
                    listener.onNotModified();
                }
            }
        }
    }

    //错误码 错误信息
    @Override
    public void onError(int code, String msg) {
        //没有得到缓存
        if (!fromCache) {
            if (listener != null) {
                listener.onLoadError();
            }
        }
    }

    public PregnancyInfoEntity parseEntity(JSONObject json) {
        PregnancyInfoEntity fetched = null;
        // A reply without "data" means the server has nothing for this day.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            fetched = PregnancyInfoEntity.parseFromJson(data);
            long timeStamp = data.optLong("dateline");
            fetched.setUpdateTimeStamp(timeStamp);
            // The cache update runs on a separate thread, so the list may change after this reply
            // is delivered.
            new Thread(new CacheUpdateTask(this,fetched)).start();
        } else {
            fetched = new PregnancyInfoEntity(daysCnt);
            // -1 marks "no data" for deliverEntity and is below any real timestamp.
            long timeStamp = -1;
            fetched.setUpdateTimeStamp(timeStamp);
        }
        return fetched;
    }
}
