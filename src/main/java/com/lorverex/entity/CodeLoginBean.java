/*
 * Carries three string values, each read and written through its own getter and setter with no
 * checks, defaults or conversion; a field stays null until its setter runs.
 */
package com.lorverex.entity;

public class CodeLoginBean {

    private String member_avatar;
    private String member_truename;
    private String company_name;

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
