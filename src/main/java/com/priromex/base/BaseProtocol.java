/*
 * Runs one HTTP request per call, described by a subclass through getInterfaceKey for the URL,
 * getParamsMap for the parameters and parseJson for turning the reply into T. The public methods
 * choose form POST, GET with a query string, or POST with a JSON body, and each runs synchronously
 * through OkHttp on the calling thread, which on Android must not be the main thread. A progress
 * dialog is shown and dismissed by posting to the main-thread handler. A 2xx reply goes to
 * parseJson; any other status or an IOException yields null.
 */
package com.priromex.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.priromex.MyApplication;
import com.priromex.utils.HttpUtils;
import com.priromex.utils.ProgressDialogUtil;
import com.priromex.utils.SingleToast;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseProtocol<T>
{
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Holds the body built by the latest loadDataByJson call; only that method writes it.
     */
    private String json;
    public T loadDataJson(Context context) throws Exception {

        return loadDataByJson(context);

    }
    public T loadDataPost(Context context) throws Exception {

        return loadDataByPost(context);

    }
    public T loadDataGet(Context context) throws Exception {

       return loadDataByGet(context);
    }

    /**
     * Sends the parameters as a form-encoded POST; returns parseJson's result on a 2xx reply,
     * otherwise null, with a toast only when an IOException occurs.
     */
    private T loadDataByPost(final Context context)
    {
        // The dialog is started through the main-thread handler because this method blocks the
        // thread it runs on.
        MyApplication.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.startProgressBar(context,"加载中...");
            }
        });
        // A new client is built for every request, so calls share no client settings.
        OkHttpClient okHttpClient =new OkHttpClient();//创建一个OkHttpClient对象

        //创建表单请求体
     String strUrl = "";
        // The full URL is whatever getInterfaceKey returns.
        strUrl +=getInterfaceKey();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

          Map<String, String> params = getParamsMap();
            // A null map would throw here; a map of a=1 and b=2 becomes the body a=1&b=2, in the
            // map's iteration order.
            for(String key : params.keySet())
              {
                   formBodyBuilder.add(key,params.get(key)); //传递键值对参数

              }
        //创建请求对象
        FormBody formBody = formBodyBuilder.build();
        Request request = new Request.Builder() .url(strUrl) .post(formBody)  //传递请求体
                   .build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if(response.isSuccessful())
            {
                // string reads the whole body into memory and closes it.
                final String resJsonString = response.body().string();
                //获得返回数据的字符串 resJsonString 进行解析

                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

                // parseJson runs on this thread after the dismissal is posted; only IOException is
                // caught, so an unchecked exception from parseJson reaches the caller.
                return parseJson(resJsonString);
            }
            else
            {
                // Non-2xx: the reply is closed and the dialog dismissed with no toast, then the
                // method returns null.
                response.close();
                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

            }
        } catch (IOException e)
        {
            e.printStackTrace();
            // One posted task both dismisses the dialog and shows the failure toast.
            MyApplication.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogUtil.stopProgressBar();
                    SingleToast.toast(context, "网络请求失败,请重试");
                }
            });

        }

        return null;

    }
    /**
     * Like the POST path, returns null on a non-2xx response or IOException, the latter with a
     * toast.
     */
    private T loadDataByGet(final Context context)
    {


        MyApplication.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.startProgressBar(context,"加载中...");
            }
        });
        OkHttpClient okHttpClient =new OkHttpClient();//创建一个OkHttpClient对象

        String strUrl = "";
        strUrl +=getInterfaceKey();
        Map<String, String> params = getParamsMap();
        // Unlike the two POST paths, a null map is allowed here and leaves the URL without a query
        // string.
        if(params!=null)
        {
            String mapsParams = HttpUtils.getUrlParamsByMap(params);
            // The URL becomes the key, a question mark, then HttpUtils.getUrlParamsByMap's output
            // for the map.
            strUrl += ("?"+mapsParams);//拼接参数
        }
        Request request = new Request.Builder()
                .get()
                .url(strUrl) .build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if(response.isSuccessful())
            {
                final String resJsonString = response.body().string();
                //获得返回数据的字符串 resJsonString 进行解析

                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

                return parseJson(resJsonString);
            }
            else
            {
                response.close();
                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

            }
        } catch (IOException e)
        {
            e.printStackTrace();
            MyApplication.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogUtil.stopProgressBar();
                    SingleToast.toast(context, "网络请求失败,请重试");
                }
            });

        }
        return null;

    }
    /**
     * Sends the params map as one flat JSON object of string values; getParamsMap must not return
     * null, as keySet is called without a check. Fails as the POST path does.
     */
    private T loadDataByJson(final Context context) {


        MyApplication.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.startProgressBar(context,"加载中...");
            }
        });
        OkHttpClient okHttpClient =new OkHttpClient();//创建一个OkHttpClient对象

        String strUrl = "";
        strUrl +=getInterfaceKey();

              Map<String, String> params = getParamsMap();

            // Builds the body by hand: each key and value goes through JSONObject.quote, which
            // adds quotes and escapes them. For id=7 the loop yields {"id":"7", and the trim below
            // gives {"id":"7"}.
            json = "{";
            for(String key : params.keySet())
            {
                json += (JSONObject.quote(key) + ":" + JSONObject.quote(params.get(key)) + ",");
            }
        // The trailing comma exists only if a pair was added, so an empty map gives {}.
        if (json.endsWith(",")) {
            json = json.substring(0,json.length()-1);
        }
        json = json + "}";
        // The body is sent with the UTF-8 JSON media type declared above.
        RequestBody formBody = RequestBody.create(JSON, json);


        //创建请求对象

        Request request = new Request.Builder() .url(strUrl) .post(formBody)  //传递请求体
                   .build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if(response.isSuccessful())
            {
                final String resJsonString = response.body().string();
                //获得返回数据的字符串 resJsonString 进行解析

                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

                return parseJson(resJsonString);
            }
            else
            {
                response.close();
                MyApplication.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.stopProgressBar();
                    }
                });

            }
        } catch (IOException e)
        {
            e.printStackTrace();
            MyApplication.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogUtil.stopProgressBar();
                    SingleToast.toast(context, "网络请求失败,请重试");
                }
            });

        }
        return null;

    }

    /**
     * Receives the full body text of a 2xx reply; its return value is what the load methods
     * return.
     */
    public abstract T parseJson(String json);

    public abstract String getInterfaceKey();

    /**
     * The POST and JSON paths iterate the map without a null check; the GET path tolerates null.
     */
    @NonNull
    public abstract Map<String,String> getParamsMap();
}
