// Stand-in for the Bmob SDK's BmobQuery: queries a Bmob table over the REST API with equal-to
// conditions and hands the rows to a FindListener on the main thread.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BmobQuery<T> {

    private static final String BASE_URL = "http://api.bmob.cn/1/classes";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Map<String, Object> where = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    public BmobQuery() {
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public void findObjects(Context context, final FindListener<T> listener) {
        final Class<?> rowClass = rowClassOf(listener);
        if (rowClass == null) {
            postError(listener, "cannot tell the row class from the listener's type argument");
            return;
        }
        HttpUrl url;
        try {
            url = HttpUrl.parse(BASE_URL).newBuilder()
                    .addPathSegment(rowClass.getSimpleName())
                    .addEncodedQueryParameter("where", URLEncoder.encode(gson.toJson(where), "UTF-8"))
                    .build();
        } catch (IOException e) {
            postError(listener, e.toString());
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        postError(listener, "HTTP " + response.code() + ": " + body);
                        return;
                    }
                    JsonObject root = gson.fromJson(body, JsonObject.class);
                    if (root == null || !root.has("results") || !root.get("results").isJsonArray()) {
                        postError(listener, "response has no results array: " + body);
                        return;
                    }
                    final List<T> rows = new ArrayList<>();
                    for (JsonElement element : root.getAsJsonArray("results")) {
                        rows.add(BmobQuery.<T>cast(gson.fromJson(element, rowClass)));
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(rows);
                        }
                    });
                } catch (Exception e) {
                    postError(listener, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    /** Reads T from an anonymous subclass such as new FindListener<TomData>() {...}. */
    private static Class<?> rowClassOf(FindListener<?> listener) {
        Type type = listener.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        return arg instanceof Class ? (Class<?>) arg : null;
    }

    private static void postError(final FindListener<?> listener, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }
}
