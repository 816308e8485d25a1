/*
 * Lazily builds the single cache from getInstance's stored context.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

class PregnancyInfoCacheHolder {
    static final PregnancyInfoCache instance = new PregnancyInfoCache(PregnancyInfoCache.appContext);
}
