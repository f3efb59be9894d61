// Stand-in for the LeanCloud SDK's AVQuery: fetches one object of a class by id over the REST API
// and hands it to a GetCallback on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AVQuery<T extends AVObject> {

    private static final String BASE_URL = "http://api.leancloud.cn/1.1/classes";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    public void getInBackground(String objectId, final GetCallback<T> callback) {
        HttpUrl url = HttpUrl.parse(BASE_URL).newBuilder()
                .addPathSegment(className)
                .addPathSegment(objectId)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, null, new AVException(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        post(callback, null, new AVException("HTTP " + response.code() + ": " + body));
                        return;
                    }
                    JsonObject json = new Gson().fromJson(body, JsonObject.class);
                    if (json == null) {
                        post(callback, null, new AVException("empty response"));
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> values = (Map<String, Object>) toJava(json);
                    AVObject object = new AVObject();
                    object.putAll(values);
                    post(callback, object, null);
                } catch (Exception e) {
                    post(callback, null, new AVException(e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** JSON objects become HashMaps, every other value its text. */
    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        // Numbers and booleans come back as text here, so a field holding 3 reads as "3", where
        // LeanCloud's AVObject returns typed values. An array field with other than one element
        // makes getAsString throw, and the fetch ends in an AVException.
        return element.getAsString();
    }

    private void post(final GetCallback<T> callback, final AVObject object, final AVException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                callback.done((T) object, e);
            }
        });
    }
}
