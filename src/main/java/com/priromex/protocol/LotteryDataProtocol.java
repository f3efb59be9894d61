/*
 * Describes one lottery data request keyed by a code. The overrides supply a fresh map of app id,
 * signature and the constructor's code, a fixed address, and a Gson parse of the response text
 * into LotteryDataBean.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.LotteryDataBean;

import java.util.HashMap;
import java.util.Map;

public class LotteryDataProtocol extends BaseProtocol<LotteryDataBean>{

    private String showapi_appid = "YOUR_SHOWAPI_APPID";
    private String showapi_sign = "YOUR_SHOWAPI_SIGN";
    private String code;

    public LotteryDataProtocol(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("showapi_appid",showapi_appid);
        map.put("showapi_sign",showapi_sign);
        // A null code is stored as it is, since HashMap accepts null values.
        map.put("code",code);
        return map;
    }
    @Override
    public String getInterfaceKey() {
        return "http://route.showapi.com/44-2";
    }

    @Override
    public LotteryDataBean parseJson(String memCacheJsonString) {
        // Gson returns null for null or empty input and throws on malformed JSON.
        Gson gson = new Gson();
        return gson.fromJson(memCacheJsonString,LotteryDataBean.class);
    }
}
