/*
 * Carries order statistics under one statistics_array record. That record holds the current year
 * and month as ints, a yearly amount string, a map of amounts keyed by string, and a list of
 * per-category name and amount pairs. The outer bean only holds that record, and the record only
 * holds its fields. Nothing here sums the month map or the category list, so year_amount is stored
 * as given rather than derived.
 */
package com.lorverex.entity;

import java.util.List;
import java.util.Map;

public class OrderAnalyzeBean {

    private StatisticsArrayEntity statistics_array;

    public StatisticsArrayEntity getStatistics_array() {
        return statistics_array;
    }

    public void setStatistics_array(StatisticsArrayEntity statistics_array) {
        this.statistics_array = statistics_array;
    }

    public static class StatisticsArrayEntity {

        /**
         * now_year and now_month are primitive ints, so missing values read as 0.
         */
        private int now_year;
        private int now_month;
        private String year_amount;
        /**
         * Keys and values are both strings. setMonth_amount stores the map reference it is given,
         * so later changes made through that map are seen through getMonth_amount.
         */
        private Map<String, String> month_amount;
        private List<GcStatisticsEntity> gc_statistics;

        public int getNow_year() {
            return now_year;
        }

        public void setNow_year(int now_year) {
            this.now_year = now_year;
        }

        public int getNow_month() {
            return now_month;
        }

        public void setNow_month(int now_month) {
            this.now_month = now_month;
        }

        public Map<String, String> getMonth_amount() {
            return month_amount;
        }

        public void setMonth_amount(Map<String, String> month_amount) {
            this.month_amount = month_amount;
        }

        public String getYear_amount() {
            return year_amount;
        }

        public void setYear_amount(String year_amount) {
            this.year_amount = year_amount;
        }

        public List<GcStatisticsEntity> getGc_statistics() {
            return gc_statistics;
        }

        public void setGc_statistics(List<GcStatisticsEntity> gc_statistics) {
            this.gc_statistics = gc_statistics;
        }

        public static class GcStatisticsEntity {

            private String gc_name;
            private String goods_amount;

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }
        }
    }
}
