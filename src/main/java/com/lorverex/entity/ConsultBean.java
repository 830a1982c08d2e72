/*
 * Pairs a boolean hasmore with a list of NewsListBean records whose six fields are all strings.
 * The accessors are plain pass-throughs: there are no defaults beyond Java's false and null, no
 * validation, and the list reference is stored and returned as is.
 */
package com.lorverex.entity;

import java.util.List;

public class ConsultBean {

    private boolean hasmore;
    /**
     * Null until setNews_list runs; an empty list and a null list are distinct states that the
     * bean does not merge.
     */
    private List<NewsListBean> news_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }

    /**
     * Static nested record type with six nullable strings.
     */
    public static class NewsListBean {

        private String news_type;
        private String news_content;
        private String news_from;
        private String img_path;
        /**
         * Held as a String rather than a date or number type, so this class does no parsing of it.
         */
        private String news_time_str;
        private String goods_infostr;

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getNews_from() {
            return news_from;
        }

        public void setNews_from(String news_from) {
            this.news_from = news_from;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getNews_time_str() {
            return news_time_str;
        }

        public void setNews_time_str(String news_time_str) {
            this.news_time_str = news_time_str;
        }

        public String getGoods_infostr() {
            return goods_infostr;
        }

        public void setGoods_infostr(String goods_infostr) {
            this.goods_infostr = goods_infostr;
        }
    }
}
