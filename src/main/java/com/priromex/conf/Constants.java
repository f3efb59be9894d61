/*
 * Holds fixed service address strings as static constants in a nested holder class.
 */
package com.priromex.conf;

public class Constants {

    public static final class URLS{
        public static final String BASEURL = "";
        public static final String WTURL = "https://api.heweather.com/x3/weather/";
        public static final String path = "http://192.168.52.217:8080/updateinfo.json";
    }
}
