/*
 * Holds a string retCode beside one ResultBean. That bean carries the period, the drawn numbers as
 * a list of strings, the award time, sales and pool as doubles, and one LotteryDetailsBean per
 * prize row.
 */
package com.priromex.bean;

import java.util.List;

/**
 * Answer of the mob lottery route: one lottery's newest draw with its prize table.
 */
public class LotteryResultBean {

    private String retCode;
    private ResultBean result;

    public String getRetCode() {
        return retCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String period;
        private List<String> lotteryNumber;
        private String awardDateTime;
        /**
         * These are doubles, and Double.toString writes values of 10^7 or more with an exponent:
         * for example, 12345678.0 prints as 1.2345678E7.
         */
        private double sales;
        private double pool;
        private List<LotteryDetailsBean> lotteryDetails;

        public String getPeriod() {
            return period;
        }

        public List<String> getLotteryNumber() {
            return lotteryNumber;
        }

        public String getAwardDateTime() {
            return awardDateTime;
        }

        public double getSales() {
            return sales;
        }

        public double getPool() {
            return pool;
        }

        public List<LotteryDetailsBean> getLotteryDetails() {
            return lotteryDetails;
        }

        public static class LotteryDetailsBean {
            private String awards;
            private String type;
            /**
             * awardNumber and awardPrice are ints, so each one tops out at 2147483647.
             */
            private int awardNumber;
            private int awardPrice;

            public String getAwards() {
                return awards;
            }

            public String getType() {
                return type;
            }

            public int getAwardNumber() {
                return awardNumber;
            }

            public int getAwardPrice() {
                return awardPrice;
            }
        }
    }
}
