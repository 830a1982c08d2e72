/*
 * Holds a single list of SalesListBean records, each made of four nullable string fields with
 * plain getters and setters. Nothing is validated or copied: the getter returns the exact list
 * last passed to the setter, or null if none was set.
 */
package com.lorverex.entity;

import java.util.List;

public class ClientManagerBean {

    private List<SalesListBean> sales_list;

    public List<SalesListBean> getSales_list() {
        return sales_list;
    }

    public void setSales_list(List<SalesListBean> sales_list) {
        this.sales_list = sales_list;
    }

    /**
     * Static nested, so it can be created without an outer ClientManagerBean instance; all four
     * fields start null.
     */
    public static class SalesListBean {

        private String member_truename;
        private String member_name;
        private String member_avatar;
        private String store_name;

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
