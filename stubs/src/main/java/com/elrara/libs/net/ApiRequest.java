// Stand-in for the maker's API request (net): sent through the HttpRequest stand-in, same server, form and envelope.
package com.elrara.libs.net;

import android.content.Context;

import com.elrara.libs.http.HttpCallback;
import com.elrara.libs.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ApiRequest {
    private final HttpRequest request;

    private ApiRequest(HttpRequest request) {
        this.request = request;
    }

    public static ApiRequest create(Context context, String path, final ApiCallback callback) {
        return new ApiRequest(HttpRequest.create(context, path, new HttpCallback<Object>() {
            @Override
            public Object parse(JSONObject response) throws JSONException {
                return callback.parse(response);
            }

            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        }));
    }

    public ApiRequest setParams(Map<String, String> params) {
        request.setParams(params);
        return this;
    }

    public void execute() {
        request.send();
    }
}
