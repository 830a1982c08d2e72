/*
 * Holds two string values, is_suc and msg, each with a plain getter and setter; both stay null
 * until set.
 */
package com.lorverex.entity;

public class ResultBean {

    private String is_suc;
    private String msg;

    public String getIs_suc() {
        return is_suc;
    }

    public void setIs_suc(String is_suc) {
        this.is_suc = is_suc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
