/*
 * Holds a list of message summaries. Each MessageListEntity pairs a result flag with a title, a
 * type name, a numeric type code, a body, a time and read counters. The outer bean only holds that
 * list, which stays null until setMessage_list is called, so readers must handle both an absent
 * list and an empty one.
 */
package com.lorverex.entity;

import java.util.List;

public class MessageListBean {

    private List<MessageListEntity> message_list;

    public List<MessageListEntity> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListEntity> message_list) {
        this.message_list = message_list;
    }

    /**
     * Holds one summary row. The sample block pairs message_type 2 with the type name ordeMsg, and
     * the class stores both without checking that they agree.
     */
    public static class MessageListEntity {
        /*
        *  message_result	true
           message_count	1
           message_title	订单通知
           message_type_name	ordeMsg
           message_type	2
           message_body	订单已出
           message_time
        */

        private boolean message_result;
        /**
         * message_count and no_read_num are strings. Numeric use needs parsing, and a null or
         * non-digit value must be handled before that.
         */
        private String message_count;
        private String message_title;
        private String message_type_name;
        /**
         * This is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int message_type;
        private String message_body;
        private String message_time;
        /**
         * This is a primitive boolean that defaults to false. Its accessors are isIs_today and
         * setIs_today, following the field name as it stands.
         */
        private boolean is_today;
        private String no_read_num;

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

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_type_name() {
            return message_type_name;
        }

        public void setMessage_type_name(String message_type_name) {
            this.message_type_name = message_type_name;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public String getMessage_body() {
            return message_body;
        }

        public void setMessage_body(String message_body) {
            this.message_body = message_body;
        }

        public String getMessage_time() {
            return message_time;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public String getNo_read_num() {
            return no_read_num;
        }

        public void setNo_read_num(String no_read_num) {
            this.no_read_num = no_read_num;
        }

        public boolean isIs_today() {
            return is_today;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }
    }
}
