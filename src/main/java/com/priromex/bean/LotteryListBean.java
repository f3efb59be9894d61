/*
 * Nests the newest draws as root, then showapi_res_body, then result. Unlike LotteryDataBean, the
 * code sits on the root here as showapi_res_code, and each entry also carries the lottery's name.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the showapi route 44-1: the newest draw of each lottery.
 */
public class LotteryListBean {

    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One lottery's latest draw; openCode, time and expect are kept as the strings received,
         * with no parsing.
         */
        public static class ResultBean {
            private String name;
            private String openCode;
            private String time;
            private String expect;

            public String getName() {
                return name;
            }

            public String getOpenCode() {
                return openCode;
            }

            public String getTime() {
                return time;
            }

            public String getExpect() {
                return expect;
            }
        }
    }
}
