/*
 * Builds a lottery result query for one lottery name. It fills a fresh map with the key and the
 * constructor's name, uses a fixed address, and parses the response into LotteryResultBean with
 * Gson.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.LotteryResultBean;

import java.util.HashMap;
import java.util.Map;

public class LotteryResultProtocol extends BaseProtocol<LotteryResultBean>{

    private String name;

    public LotteryResultProtocol(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("key","YOUR_MOB_APPKEY");
        map.put("name",name);
        return map;
    }
    @Override
    public String getInterfaceKey() {
        return "http://apicloud.mob.com/lottery/query";
    }

    @Override
    public LotteryResultBean parseJson(String memCacheJsonString) {
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw; null or empty input yields null.
        return gson.fromJson(memCacheJsonString,LotteryResultBean.class);
    }
}
