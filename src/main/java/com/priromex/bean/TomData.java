package com.priromex.bean;

import cn.bmob.v3.BmobObject;

/**
 * A row of the Bmob table TomData: whether the app with this appid shows a web page, and which.
 */
public class TomData extends BmobObject {

    /**
     * appid has no getter; code here reads only show and url.
     */
    private String appid;
    private String show;
    private String url;

    public String getShow() {
        return show;
    }

    public String getUrl() {
        return url;
    }
}
