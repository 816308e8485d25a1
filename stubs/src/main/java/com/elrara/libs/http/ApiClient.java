// Stand-in for the maker's API client: a request builder sent through HttpRequest (same server, form and envelope).
package com.elrara.libs.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private final HttpRequest request;
    private final Map<String, String> params = new HashMap<String, String>();

    private ApiClient(HttpRequest request) {
        this.request = request;
    }

    public static ApiClient request(Context context, String path, RequestCallback<?> callback) {
        return new ApiClient(HttpRequest.create(context, path, adapt(callback)));
    }

    private static <T> HttpCallback<T> adapt(final RequestCallback<T> callback) {
        return new HttpCallback<T>() {
            @Override
            public T parse(JSONObject response) throws JSONException {
                return callback.parse(response);
            }

            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        };
    }

    public ApiClient addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ApiClient addParams(Map<String, String> more) {
        params.putAll(more);
        return this;
    }

    public void execute() {
        request.setParams(params).send();
    }
}
