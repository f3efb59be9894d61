/*
 * Builds a team query from the key and the team given to the constructor. It uses a fixed address
 * and parses the response into NbaDataBean with Gson.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.NbaDataBean;

import java.util.HashMap;
import java.util.Map;

public class NbaDataProtocol extends BaseProtocol<NbaDataBean>{

    private String team;

    public NbaDataProtocol(String team) {
        this.team = team;
    }

    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("key","YOUR_AVATARDATA_KEY");
        // The team string goes in unchanged, with no trimming or null check.
        map.put("team",team);
        return map;
    }
    @Override
    public String getInterfaceKey() {
        return "http://api.avatardata.cn/Nba/Team";
    }

    @Override
    public NbaDataBean parseJson(String memCacheJsonString) {
        Gson gson = new Gson();
        return gson.fromJson(memCacheJsonString,NbaDataBean.class);
    }
}
