/*
 * Builds a lottery list request that carries only the app id and signature. It uses a fixed
 * address and parses the response into LotteryListBean with Gson.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.LotteryListBean;

import java.util.HashMap;
import java.util.Map;

public class LotteryListProtocol extends BaseProtocol<LotteryListBean>{

    private String showapi_appid = "YOUR_SHOWAPI_APPID";
    private String showapi_sign = "YOUR_SHOWAPI_SIGN";

    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        // A new map on each call, so changing it cannot affect later requests.
        Map<String, String> map = new HashMap<>();
        map.put("showapi_appid",showapi_appid);
        map.put("showapi_sign",showapi_sign);
        return map;
    }
    @Override
    public String getInterfaceKey() {
        return "http://route.showapi.com/44-1";
    }

    @Override
    public LotteryListBean parseJson(String memCacheJsonString) {
        Gson gson = new Gson();
        return gson.fromJson(memCacheJsonString,LotteryListBean.class);
    }
}
