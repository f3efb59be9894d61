/*
 * Holds the races in three levels: result holds a list of days, each ListBean holds that day's
 * games as TrBean rows in tr, and each row carries both sides, score, time, big logos and link2url
 * with link2text. A reader walks list, then tr, to reach a game.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the avatardata NomalRace route: NBA races grouped by day.
 */
public class NbaItemBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One day; only its tr rows are kept, so a flat list of games comes from joining each
         * day's tr in turn.
         */
        public static class ListBean {
            private List<TrBean> tr;

            public List<TrBean> getTr() {
                return tr;
            }

            /**
             * Unlike NbaDataBean's rows, the logos here are the logobig fields.
             */
            public static class TrBean {
                private String player1;
                private String player2;
                private String score;
                private String time;
                private String player1logobig;
                private String player2logobig;
                private String link2url;
                private String link2text;

                public String getPlayer1() {
                    return player1;
                }

                public String getPlayer2() {
                    return player2;
                }

                public String getScore() {
                    return score;
                }

                public String getTime() {
                    return time;
                }

                public String getPlayer1logobig() {
                    return player1logobig;
                }

                public String getPlayer2logobig() {
                    return player2logobig;
                }

                public String getLink2url() {
                    return link2url;
                }

                public String getLink2text() {
                    return link2text;
                }
            }
        }
    }
}
