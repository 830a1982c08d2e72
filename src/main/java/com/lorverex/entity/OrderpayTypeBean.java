/*
 * Holds an issuc result as a string, so callers compare text rather than test a boolean.
 */
package com.lorverex.entity;

public class OrderpayTypeBean {

    /**
     * issuc : true
     */

    private String issuc;

    public String getIssuc() {
        return issuc;
    }

    public void setIssuc(String issuc) {
        this.issuc = issuc;
    }
}
