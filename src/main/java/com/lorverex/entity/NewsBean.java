/*
 * Holds a list of news entries plus a hasmore flag. Each entry keeps its id, url, title, picture
 * and time as plain Strings, with no validation or parsing.
 */
package com.lorverex.entity;

import java.util.List;

public class NewsBean {

    private boolean hasmore;
    /**
     * Null, not empty, until set. The getter returns this same list, so edits a caller makes
     * change the bean.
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

    public static class NewsListBean {

        private String news_id;
        private String url;
        private String news_title;
        private String news_pic;
        /**
         * The time is text in whatever form it was stored. Sorting these strings compares
         * characters, so "9" sorts after "10".
         */
        private String news_time;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_pic() {
            return news_pic;
        }

        public void setNews_pic(String news_pic) {
            this.news_pic = news_pic;
        }

        public String getNews_time() {
            return news_time;
        }

        public void setNews_time(String news_time) {
            this.news_time = news_time;
        }
    }
}
