/*
 * Shows a splash layout, waits two seconds, shows a wait dialog and then uses Bmob to query
 * TomData records whose appid equals a fixed id. A first record with show equal to "1" and a
 * non-empty url opens WebViewActivity2 with that url. No record, another flag value, an empty url
 * or a query error opens MainHomeActivity instead. Every path closes the wait dialog and finishes
 * the splash.
 */
package com.priromex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.priromex.R;
import com.priromex.bean.TomData;
import com.priromex.utils.DialogThridUtils;
import com.priromex.utils.Utils;

import java.util.List;

/*
    启动页
 */
public class SplashActivity2 extends Activity {

    private static int TIME = 6000;
    private static int END = 1;

    private Dialog mDialog; // 对话框
    private String wapUrlString;
    private String statusInt;
    private String isShowWap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 延迟指定时间后显示加载框并查询数据

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash left within the delay asks nothing and opens no screen.
                if (isFinishing()) {
                    return;
                }
                // mDialog is assigned here, before loadDataFromServer runs, because that method
                // calls show on it.
                mDialog = DialogThridUtils.showWaitDialog(SplashActivity2.this,"加载中...", false, true);
                loadDataFromServer("2018030506");
            }
        },2000);
    }

    public void loadDataFromServer(String appId) {

        // Requires mDialog to be set already; it is created only in the delayed task in onCreate.
        mDialog.show();
        BmobQuery<TomData> tomDatas = new BmobQuery<TomData>();
        // Only records whose appid column equals the given id are returned.
        tomDatas.addWhereEqualTo("appid", appId);

        tomDatas.findObjects(this, new FindListener<TomData>() {
            @Override
            public void onSuccess(List<TomData> list) {

                DialogThridUtils.closeDialog(mDialog);

                // 判断查询结果中的url是否可用
                if(list !=null && list.size() > 0 && "1".equals(list.get(0).getShow()) && !TextUtils.isEmpty(list.get(0).getUrl()) ){

                    /** url不为空，直接去打开这个url
                      */
                    Intent intent = new Intent(Utils.getContext(), WebViewActivity2.class);
                    // Only the first record in the result decides the route, even when several
                    // match. For example, show "1" with a non-empty url lands here, while show "0"
                    // goes to MainHomeActivity.
                    intent.putExtra("url", list.get(0).getUrl());
                    startActivity(intent);
                    finish();
                } else{ // 这种情况进入主界面
                    Intent intent = new Intent(SplashActivity2.this, MainHomeActivity.class);
                    startActivity(intent);

                    finish(); // 结束SplashActivity
                }

            }

            // 查询失败时直接进入主界面
            @Override
            public void onError(String s) {
                // A failed query is handled like a negative answer: the dialog is closed and the
                // main home screen opens.
                DialogThridUtils.closeDialog(mDialog);
                Intent intent = new Intent(SplashActivity2.this, MainHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
