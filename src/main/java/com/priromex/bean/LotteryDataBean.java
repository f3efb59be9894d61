/*
 * Holds one lottery's draw list as nested objects: showapi_res_body carries an int ret_code and
 * the result list. The fields have no setters, so values come in only through the fields
 * themselves.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the showapi route 44-2: one lottery's draws, newest first.
 */
public class LotteryDataBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private int ret_code;
        private List<ResultBean> result;

        public int getRet_code() {
            return ret_code;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One draw; openCode, expect and time stay as the strings received, so no number or date
         * parsing happens here.
         */
        public static class ResultBean {
            private String openCode;
            private String expect;
            private String time;

            public String getOpenCode() {
                return openCode;
            }

            public String getExpect() {
                return expect;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
