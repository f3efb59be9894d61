package com.priromex.utils;

import java.util.Map;

public class HttpUtils {

    /**
     * Joins the map into a query string, e.g. {a=1, b=x} gives a=1&b=x.
     */
    public static String getUrlParamsByMap(Map<String, String> map) {
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (params.length() > 0) {
                params.append("&");
            }
            // Keys and values go in as given, not URL-encoded, so values holding &, = or spaces
            // must be encoded first. An empty map gives "".
            params.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return params.toString();
    }
}
