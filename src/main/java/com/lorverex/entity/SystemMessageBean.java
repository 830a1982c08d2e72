/*
 * Holds a page of messages: a hasmore flag beside a list of MessageListBean entries, each a flat
 * record of string fields plus one boolean. The getters return the stored references themselves,
 * so a caller that edits the list returned by getMessage_list edits the list this bean holds.
 * Nothing here checks or converts values, and every field keeps exactly what was set.
 */
package com.lorverex.entity;

import java.util.List;

public class SystemMessageBean {

    /**
     * A primitive boolean, so it reads false when never set, unlike message_list, which reads
     * null.
     */
    private boolean hasmore;
    private List<MessageListBean> message_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * One message; its fields are independent of each other, and no getter derives one value from
     * another.
     */
    public static class MessageListBean {

        private String message_id;
        private String message_type;
        private String message_title;
        private String message_body;
        /**
         * Kept as text; this class does not parse it, so is_today is not computed from it here.
         */
        private String message_time;
        /**
         * The only non-String field of the entry: a primitive that defaults to false, with a
         * getter in the isX pattern, which gives isIs_today.
         */
        private boolean is_today;
        /**
         * img_path and link_img_path are separate values; neither getter falls back to the other
         * when one is null.
         */
        private String img_path;
        private String read_member_id;
        private String data_title;
        private String data_url;
        private String param_id;
        private String memo;
        /**
         * link_type, link_id, link_name and link_img_path repeat the link fields of
         * VideoList_Bean.LinkInfoBean and AdSplashBean, but are held here as flat fields rather
         * than as a nested object.
         */
        private String link_type;
        private String link_id;
        private String link_name;
        private String link_img_path;
        /**
         * Held as a String, not a boolean like is_today, so it can be null or any text.
         */
        private String is_screen;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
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

        public boolean isIs_today() {
            return is_today;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getRead_member_id() {
            return read_member_id;
        }

        public void setRead_member_id(String read_member_id) {
            this.read_member_id = read_member_id;
        }

        public String getData_title() {
            return data_title;
        }

        public void setData_title(String data_title) {
            this.data_title = data_title;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getParam_id() {
            return param_id;
        }

        public void setParam_id(String param_id) {
            this.param_id = param_id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public String getLink_img_path() {
            return link_img_path;
        }

        public void setLink_img_path(String link_img_path) {
            this.link_img_path = link_img_path;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }
    }
}
