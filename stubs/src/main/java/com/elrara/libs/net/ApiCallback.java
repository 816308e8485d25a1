// Stand-in for the maker's API callback (net): parse gets the whole response object, its result goes to onSuccess.
package com.elrara.libs.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiCallback {

    Object parse(JSONObject response) throws JSONException;

    void onSuccess(Object result);

    /** The server's code and message, or a negative code for a network or JSON failure. */
    void onError(int code, String message);
}
