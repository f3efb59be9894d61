/*
 * Builds a request that sends only the key, with no per-call argument. It goes to a fixed address
 * and parses the response into NbaItemBean with Gson.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.NbaItemBean;

import java.util.HashMap;
import java.util.Map;

public class NbaItemProtocol extends BaseProtocol<NbaItemBean>{


    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        // With no constructor arguments, every call yields the same one-entry map.
        Map<String, String> map = new HashMap<>();
        map.put("key","YOUR_AVATARDATA_KEY");

        return map;
    }
    @Override
    public String getInterfaceKey() {
        return " http://api.avatardata.cn/Nba/NomalRace";
    }

    @Override
    public NbaItemBean parseJson(String memCacheJsonString) {
        Gson gson = new Gson();
        return gson.fromJson(memCacheJsonString,NbaItemBean.class);
    }
}
