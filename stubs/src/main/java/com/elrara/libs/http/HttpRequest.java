// Stand-in for the maker's HTTP request: POSTs the params as a form to the server + path, answers on the main thread.
package com.elrara.libs.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrara.libs.service.LoginService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The server answers {"code":0,"msg":"…","data":…} (other top-level fields may sit beside data).
 * The request runs on its own thread; parse and the callback run on the main thread.
 */
public class HttpRequest implements Runnable {
    /** No answer from the server. */
    public static final int ERROR_NETWORK = -1;
    /** The answer, or the callback's parse of it, is not the expected JSON. */
    public static final int ERROR_JSON = -2;

    private final String path;
    private final HttpCallback<?> callback;
    private Map<String, String> params = new HashMap<String, String>();

    private HttpRequest(String path, HttpCallback<?> callback) {
        this.path = path;
        this.callback = callback;
    }

    public static HttpRequest create(Context context, String path, HttpCallback<?> callback) {
        return new HttpRequest(path, callback);
    }

    public HttpRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public void send() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        String body;
        try {
            body = post();
        } catch (IOException e) {
            deliver(null, ERROR_NETWORK, e.toString());
            return;
        }
        deliver(body, 0, null);
    }

    private String post() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        byte[] out = form.toString().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(LoginService.getServerUrl() + path).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(out.length);
            OutputStream os = conn.getOutputStream();
            os.write(out);
            os.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private void deliver(final String body, final int failCode, final String failMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    callback.onError(failCode, failMessage);
                } else {
                    answer(callback, body);
                }
            }
        });
    }

    private static <T> void answer(HttpCallback<T> callback, String body) {
        T result;
        try {
            JSONObject json = new JSONObject(body);
            int code = json.getInt("code");
            if (code != 0) {
                callback.onError(code, json.optString("msg"));
                return;
            }
            result = callback.parse(json);
        } catch (JSONException e) {
            callback.onError(ERROR_JSON, e.toString());
            return;
        }
        callback.onSuccess(result);
    }
}
