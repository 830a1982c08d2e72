/*
 * Holds two independent lists, buyer managers and buyers, where each entry has a true name, a
 * member name and an avatar as strings; there is no logic.
 */
package com.lorverex.entity;

import java.util.List;

public class BuyerManagerBean {

    private List<BuyerManagerListBean> buyer_manager_list;
    private List<BuyerListBean> buyer_list;

    public List<BuyerManagerListBean> getBuyer_manager_list() {
        return buyer_manager_list;
    }

    public void setBuyer_manager_list(List<BuyerManagerListBean> buyer_manager_list) {
        this.buyer_manager_list = buyer_manager_list;
    }

    public List<BuyerListBean> getBuyer_list() {
        return buyer_list;
    }

    public void setBuyer_list(List<BuyerListBean> buyer_list) {
        this.buyer_list = buyer_list;
    }

    /**
     * This type has the same fields as BuyerListBean, yet the two are unrelated types: an entry of
     * one cannot be added to the other's list, and a change to one type is not mirrored in the
     * other.
     */
    public static class BuyerManagerListBean {

        /**
         * The true name and the member name are separate strings; nothing here falls back from one
         * to the other when one is null.
         */
        private String member_truename;
        private String member_name;
        private String member_avatar;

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
    }

    public static class BuyerListBean {

        private String member_truename;
        private String member_name;
        private String member_avatar;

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
    }
}
