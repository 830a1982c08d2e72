/*
 * Groups two nested records: member details, and a second record with mobile, mobile_head, title
 * and content strings. Each field is null until its setter runs. The outer getters return the
 * nested objects themselves, so a change made through one getter is seen by every holder of the
 * outer bean.
 */
package com.lorverex.entity;

import java.util.List;

public class MemberInfoSelectBean {

    private MemberInfoBean member_info;
    private RenzhengInfoBean renzheng_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public RenzhengInfoBean getRenzheng_info() {
        return renzheng_info;
    }

    public void setRenzheng_info(RenzhengInfoBean renzheng_info) {
        this.renzheng_info = renzheng_info;
    }

    /**
     * Member record. Its five scalar fields are strings with no validation or defaults, and its
     * two image lists are stored by reference.
     */
    public static class MemberInfoBean {

        private String member_truename;
        private String member_image;
        private String company_name;
        private String member_purpose;
        private String member_role;
        /**
         * img_path and img_path_short are independent lists. Nothing keeps their sizes or order
         * matched, so pairing them by index needs a size check first.
         */
        private List<String> img_path;
        private List<String> img_path_short;

        /**
         * Returns the stored list itself, so edits to it change this bean.
         */
        public List<String> getImg_path_short() {
            return img_path_short;
        }

        public void setImg_path_short(List<String> img_path_short) {
            this.img_path_short = img_path_short;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_image() {
            return member_image;
        }

        public void setMember_image(String member_image) {
            this.member_image = member_image;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getMember_purpose() {
            return member_purpose;
        }

        public void setMember_purpose(String member_purpose) {
            this.member_purpose = member_purpose;
        }

        public String getMember_role() {
            return member_role;
        }

        public void setMember_role(String member_role) {
            this.member_role = member_role;
        }

        public List<String> getImg_path() {
            return img_path;
        }

        public void setImg_path(List<String> img_path) {
            this.img_path = img_path;
        }

    }

    /**
     * Second record, made of four independent strings with no defaults.
     */
    public static class RenzhengInfoBean {

        /**
         * mobile and mobile_head are stored as separate strings and are never combined here, so a
         * caller that needs both must join them.
         */
        private String mobile;
        private String mobile_head;
        private String title;
        private String content;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile_head() {
            return mobile_head;
        }

        public void setMobile_head(String mobile_head) {
            this.mobile_head = mobile_head;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
