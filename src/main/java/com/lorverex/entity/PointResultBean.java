/*
 * Holds a counts reply of two flags and two strings. message_result and has_news are primitive
 * booleans that read false when unset, while message_count and news_cntstr are strings that
 * callers must parse. The sample pairs has_news false with news_cntstr 0, but the class does not
 * keep the two consistent.
 */
package com.lorverex.entity;

public class PointResultBean {

    /**
     * message_result : true
     * message_count : 0
     * has_news : false
     * news_cntstr : 0
     */

    private boolean message_result;
    private String message_count;
    private boolean has_news;
    private String news_cntstr;

    public boolean isMessage_result() {
        return message_result;
    }

    public void setMessage_result(boolean message_result) {
        this.message_result = message_result;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public boolean isHas_news() {
        return has_news;
    }

    public void setHas_news(boolean has_news) {
        this.has_news = has_news;
    }

    public String getNews_cntstr() {
        return news_cntstr;
    }

    public void setNews_cntstr(String news_cntstr) {
        this.news_cntstr = news_cntstr;
    }
}
