/*
 * Events from a day info load: cached data, newer data, no data, or an error.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

public interface PregnancyInfoListener {

    //缓存的数据
    public void onFresh(PregnancyInfoEntity fetched);

    //数据更新了
    public void onUpdated(PregnancyInfoEntity fetched);

    public void onNotModified();

    public void onLoadError();
}
