/*
 * Holds one round of a league: a string retCode and a list of ResultBean matches. Each match has
 * date and time as separate strings, the two team names, int scores, a situation string and a
 * status code.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the mob football route: one round of a league's matches.
 */
public class ScoreBean {

    private String retCode;
    private List<ResultBean> result;

    public String getRetCode() {
        return retCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        private String time;
        private String homeTeam;
        private String visitors;
        /**
         * Ints are 0 when never set, so a score of 0 alone does not tell a played 0-0 from a match
         * whose status is 1.
         */
        private int homeTeamScore;
        private int visitorsScore;
        private String situation;
        /**
         * 1 not started, 2 playing, 3 finished.
         */
        private int status;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getVisitors() {
            return visitors;
        }

        public int getHomeTeamScore() {
            return homeTeamScore;
        }

        public int getVisitorsScore() {
            return visitorsScore;
        }

        public String getSituation() {
            return situation;
        }

        public int getStatus() {
            return status;
        }
    }
}
