/*
 * Holds share_img and screen_list, a list of ScreenListBean entries, each carrying role_name, op,
 * role_value and label as strings.
 */
package com.lorverex.entity.activity;

import java.util.List;

public class ScreenBean {

    private String share_img;
    /**
     * Null until set; the getter hands out this same list, so changes made through it stay in the
     * bean.
     */
    private List<ScreenListBean> screen_list;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<ScreenListBean> getScreen_list() {
        return screen_list;
    }

    public void setScreen_list(List<ScreenListBean> screen_list) {
        this.screen_list = screen_list;
    }

    public static class ScreenListBean {

        /**
         * role_name, op and role_value are three separate strings, stored exactly as set; this
         * class neither combines nor checks them.
         */
        private String role_name;
        private String op;
        private String role_value;
        private String label;

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public String getRole_value() {
            return role_value;
        }

        public void setRole_value(String role_value) {
            this.role_value = role_value;
        }

        public String getLabel() {
            return label;
        }
    }
}
