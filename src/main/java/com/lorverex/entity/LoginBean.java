/*
 * Holds a login result in two parts: LogindataBean with the member's session and profile strings,
 * and OtherInfoBean with three integer flags. Both are filled through setters and read back
 * through getters with no checks or copying. A missing part stays null, so a caller reading member
 * fields must first check getLogindata. Most profile values are Strings; the exceptions are the
 * bind_weixin boolean and the three ints, which read as false or 0 when never set.
 */
package com.lorverex.entity;

public class LoginBean {

    /**
     * Null until setLogindata runs; every member field lives inside it, and this class exposes
     * none of them directly.
     */
    private LogindataBean logindata;
    private OtherInfoBean other_info;

    public LogindataBean getLogindata() {
        return logindata;
    }

    public void setLogindata(LogindataBean logindata) {
        this.logindata = logindata;
    }

    public OtherInfoBean getOther_info() {
        return other_info;
    }

    public void setOther_info(OtherInfoBean other_info) {
        this.other_info = other_info;
    }

    public static class LogindataBean {

        /**
         * Stored as given, with no length or format rule. Because it sits in a plain field,
         * anything that serializes the whole bean by reflection will include it.
         */
        private String key;
        private String member_id;
        /**
         * Primitive, so an absent value and an explicit false look the same to readers.
         */
        private boolean bind_weixin;
        private String member_mobile;
        private String username;
        private String sex;
        private String avator;
        private String buyer_role;
        private String company_name;
        private String company_address;
        private String type;
        /**
         * member_roleid and member_purposeid sit beside member_purpose and buyer_role as
         * independent strings, and the class does not keep them consistent.
         */
        private String member_roleid;
        private String member_purpose;
        private String member_purposeid;
        /**
         * Has the same name and String type as HomeBeanNewNew's is_limit, but the two are separate
         * fields and nothing here keeps them in sync.
         */
        private String is_limit;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public boolean isBind_weixin() {
            return bind_weixin;
        }

        public void setBind_weixin(boolean bind_weixin) {
            this.bind_weixin = bind_weixin;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getBuyer_role() {
            return buyer_role;
        }

        public void setBuyer_role(String buyer_role) {
            this.buyer_role = buyer_role;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMember_roleid() {
            return member_roleid;
        }

        public void setMember_roleid(String member_roleid) {
            this.member_roleid = member_roleid;
        }

        public String getMember_purpose() {
            return member_purpose;
        }

        public void setMember_purpose(String member_purpose) {
            this.member_purpose = member_purpose;
        }

        public String getMember_purposeid() {
            return member_purposeid;
        }

        public void setMember_purposeid(String member_purposeid) {
            this.member_purposeid = member_purposeid;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }
    }

    public static class OtherInfoBean {

        /**
         * The three flags are ints, not booleans, so any value can be stored, not only 0 or 1, and
         * an unset flag reads as 0, indistinguishable from an explicit 0.
         */
        private int is_new;
        private int if_need_step2;
        private int if_need_verify;

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getIf_need_step2() {
            return if_need_step2;
        }

        public void setIf_need_step2(int if_need_step2) {
            this.if_need_step2 = if_need_step2;
        }

        public int getIf_need_verify() {
            return if_need_verify;
        }

        public void setIf_need_verify(int if_need_verify) {
            this.if_need_verify = if_need_verify;
        }
    }
}
