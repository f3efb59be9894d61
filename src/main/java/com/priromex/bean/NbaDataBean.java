/*
 * Holds one team's games: the root's result holds a list of ListBean, one per game. Each carries
 * both sides' names and logos, the score and the time, all as strings.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the avatardata Team route: the games of one team.
 */
public class NbaDataBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String player1;
            private String player2;
            /**
             * The score is a single string for both sides, not two numbers, so any split into the
             * two teams' values is left to the reader.
             */
            private String score;
            private String time;
            private String player1logo;
            private String player2logo;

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

            public String getPlayer1logo() {
                return player1logo;
            }

            public String getPlayer2logo() {
                return player2logo;
            }
        }
    }
}
