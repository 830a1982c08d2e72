/*
 * Holds a reminder reply as three strings: o_issuc, o_isremind and o_msg. The sample block shows
 * the two flags as true/false, but they are kept as strings, so callers must handle null or any
 * other text.
 */
package com.lorverex.entity;

public class PTRemindBean {
    /*
           ret	0
           o_issuc	true/false
           o_isremind	true/false
           o_msg
     */
    private String o_issuc;
    private String o_isremind;
    private String o_msg;

    public String getO_issuc() {
        return o_issuc;
    }

    public void setO_issuc(String o_issuc) {
        this.o_issuc = o_issuc;
    }

    public String getO_isremind() {
        return o_isremind;
    }

    public void setO_isremind(String o_isremind) {
        this.o_isremind = o_isremind;
    }

    public String getO_msg() {
        return o_msg;
    }

    public void setO_msg(String o_msg) {
        this.o_msg = o_msg;
    }
}
