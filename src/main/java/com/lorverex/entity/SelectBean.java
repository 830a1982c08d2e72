/*
 * Pairs a string with a Boolean flag; aBoolean is the boxed type, so getaBoolean returns null
 * until setaBoolean is called.
 */
package com.lorverex.entity;

public class SelectBean {

    private String string;
    private Boolean aBoolean;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
