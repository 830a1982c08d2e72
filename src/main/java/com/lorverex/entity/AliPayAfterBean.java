/*
 * Carries one string, orderstr, which stays null until setOrderstr is called.
 */
package com.lorverex.entity;

public class AliPayAfterBean {
    private String orderstr;

    public String getOrderstr() {
        return orderstr;
    }

    public void setOrderstr(String orderstr) {
        this.orderstr = orderstr;
    }
}
