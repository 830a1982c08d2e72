/*
 * Holds a payment reply made of an issuc flag kept as a string and a transaction_id string. Both
 * are null until set, and nothing here requires an id to be present when issuc reads true.
 */
package com.lorverex.entity;

public class PayResultBean {

    /**
     * issuc : true
     * transaction_id
     */

    private String issuc;
    private String transaction_id;

    public String getIssuc() {
        return issuc;
    }

    public void setIssuc(String issuc) {
        this.issuc = issuc;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
