/*
 * Builds a match-by-round query for a league. The key, the constructor's league name and round,
 * and a fixed season go into a fresh map sent to a fixed address. The response is parsed into
 * ScoreBean with Gson. YjFragment creates one per spinner selection and calls loadDataGet on it.
 */
package com.priromex.protocol;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.priromex.base.BaseProtocol;
import com.priromex.bean.ScoreBean;

import java.util.HashMap;
import java.util.Map;

public class ScoreProtocol extends BaseProtocol<ScoreBean>{

    private String leagueTypeCn;
    private String round;

    public ScoreProtocol(String leagueTypeCn,String round) {
        this.leagueTypeCn = leagueTypeCn;
        this.round = round;
    }

    @NonNull
    @Override
    public Map<String, String> getParamsMap() {
        Map<String, String> map = new HashMap<>();
        map.put("key","YOUR_MOB_APPKEY");
        map.put("leagueTypeCn",leagueTypeCn);
        // The season is fixed, so every instance asks for that season whatever round it is given.
        map.put("season", "2017");
        // The round is a string; YjFragment passes the 1-based number, e.g. "5" for spinner
        // position 4.
        map.put("round", round);
        return map;
    }
    @Override
    public String getInterfaceKey() {
        return "http://apicloud.mob.com/football/league/queryMatchInfoByRound";
    }

    @Override
    public ScoreBean parseJson(String memCacheJsonString) {
        Gson gson = new Gson();
        return gson.fromJson(memCacheJsonString,ScoreBean.class);
    }
}
