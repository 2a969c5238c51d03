/*
 * Sends form-encoded POSTs asynchronously through one shared OkHttpClient and passes the reply
 * text to a callback on the given activity's UI thread. Callers take the single instance from
 * getInstance() and call post(). A failed request is only logged, so the callback runs only when
 * some HTTP response arrives.
 */
package com.oblarex.channel;

import android.app.Activity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs on one OkHttpClient. The reply body reaches the callback on the activity's UI thread.
 */
public class OkHttpHelper {

    private static OkHttpHelper sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public interface HttpCallback {
        void onSuccess(String result);
    }

    public static OkHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpHelper();
        }
        return sInstance;
    }

    /**
     * Each map entry becomes one form field, in the map's iteration order. A null map throws here,
     * before any request is made.
     */
    public void post(final Activity activity, String url, Map<String, String> param, final HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once. The call runs on OkHttp's own worker thread, and so do both
        // callback methods below.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On an IOException the HttpCallback is never called, and the caller learns
                // nothing beyond this error log line.
                Logger.e("post " + call.request().url() + " failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the worker thread. Any status, not only a 2xx one,
                // reaches onSuccess with its body text.
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }
}
