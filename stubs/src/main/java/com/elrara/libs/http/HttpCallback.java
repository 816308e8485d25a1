// Stand-in for the maker's HTTP callback: parse gets the whole response object, its result goes to onSuccess.
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface HttpCallback<T> {

    /** Called with the whole response object when its code is 0; a JSONException turns into onError. */
    T parse(JSONObject response) throws JSONException;

    void onSuccess(T result);

    /** The server's code and message, or a negative code for a network or JSON failure. */
    void onError(int code, String message);
}
