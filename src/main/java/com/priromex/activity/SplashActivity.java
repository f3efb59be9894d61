/*
 * Shows a splash layout, and after a two-second delay shows a wait dialog and asks a server which
 * screen to open next. The activity itself is the Volley success and error listener. A response is
 * parsed with Gson into entity, and only a code of "200" together with a show flag of "1" and a
 * non-empty URL leads to WebViewActivity2 with that URL. Any other response, a parse failure or a
 * network error leads to MainActivity. Every path closes the dialog and finishes the splash.
 */
package com.priromex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.priromex.MainActivity;
import com.priromex.R;
import com.priromex.bean.ReponesObject;
import com.priromex.utils.DialogThridUtils;
import com.priromex.utils.Utils;

/*
    启动页
 */
public class SplashActivity extends Activity  implements Response.Listener<String>, Response.ErrorListener {

    private static int TIME = 6000;
    private static int END = 1;

    private Dialog mDialog; // 对话框
    private String wapUrlString;
    private String statusInt;
    private String isShowWap;

    /**
     * Holds the parsed server reply. It stays null if parsing never succeeds, and the routing
     * check treats null as a reason to open the main screen.
     */
    private ReponesObject entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 延迟指定时间后显示加载框并请求服务器

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash left within the delay asks nothing and opens no screen.
                if (isFinishing()) {
                    return;
                }
                // The dialog is created only here, after the delay and before the request is sent,
                // so mDialog is already set when a response or an error closes it.
                mDialog = DialogThridUtils.showWaitDialog(SplashActivity.this,"加载中...", false, true);
                loadDataFromServer("test");
            }
        },2000);
    }


    // 向服务器拿URL
    public void loadDataFromServer(String appId) {
        // Each call creates a new request queue from the application context returned by Utils.
        RequestQueue requestQueue = Volley.newRequestQueue(Utils.getContext());
        // The appId is appended as the appid query parameter, and this activity handles both the
        // response and the error callbacks.
        StringRequest stringRequest = new StringRequest("http://app.backend-host.example/Lottery_server/check_and_get_url.php?type=android&appid=" + appId, this, this);
        Log.d("TAG","request url : " + "http://app.backend-host.example/Lottery_server/check_and_get_url.php?type=android&appid=" + appId);
        requestQueue.add(stringRequest);
    }


    @Override
    public void onResponse(final String s) {
       runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Parse errors are swallowed here. entity then keeps its previous value, which
                    // is null on first use, and the check below sends the user to MainActivity.
                    parseJson(s);
                } catch(Exception e){
                }

                DialogThridUtils.closeDialog(mDialog);

                // 判断返回结果中的url是否可用
                if(entity !=null && !TextUtils.isEmpty(entity.getRt_code()) && TextUtils.equals(entity.getRt_code(), "200") && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getShow_url()) && TextUtils.equals(entity.getData().getShow_url(), "1") && !TextUtils.isEmpty(entity.getData().getUrl()) ){

                    /** url不为空，直接去打开这个url
                     */
                    Intent intent = new Intent(Utils.getContext(), WebViewActivity2.class);
                    // This line is reached only when rt_code is "200", show_url is "1" and url is
                    // non-empty. For example, a reply with show_url "0" falls to the else branch
                    // and opens MainActivity.
                    intent.putExtra("url", entity.getData().getUrl());
                    startActivity(intent);
                    // Finishing takes the splash off the back stack, so pressing back on the next
                    // screen does not return here.
                    finish();
                } else{ // 这种情况进入主界面
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);

                    finish(); // 结束SplashActivity
                }

            }
        });
    }

    private void parseJson(String s) {
        Gson gson = new Gson();
        entity=gson.fromJson(s, ReponesObject.class);
    }

    // 如果访问不到服务器，直接进入主页面
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A network failure skips the URL check entirely: the dialog is closed and the main screen
        // opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogThridUtils.closeDialog(mDialog);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
