// Stand-in for the maker's ApiClient callback: parse gets the whole response object, its result goes to onSuccess.
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface RequestCallback<T> {

    T parse(JSONObject response) throws JSONException;

    void onSuccess(T result);

    /** The server's code and message, or a negative code for a network or JSON failure. */
    void onFailure(int code, String message);
}
