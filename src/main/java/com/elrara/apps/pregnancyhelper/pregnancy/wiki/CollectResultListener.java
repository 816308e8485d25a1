/*
 * Receives a collect request's result object, or its error code on failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

interface CollectResultListener {
    void onFailure(int errorCode);

    void onSuccess(Object result);
}
