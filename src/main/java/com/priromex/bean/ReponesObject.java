package com.priromex.bean;

/**
 * Answer of the URL-switch server: whether to show a web page instead of the app, and which.
 */
public class ReponesObject {

    /**
     * A String code, compared as text; show_url is a String too, not a boolean.
     */
    private String rt_code;
    private DataBean data;

    public String getRt_code() {
        return rt_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String show_url;
        private String url;

        public String getShow_url() {
            return show_url;
        }

        public String getUrl() {
            return url;
        }
    }
}
