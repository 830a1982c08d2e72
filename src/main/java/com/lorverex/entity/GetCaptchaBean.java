/*
 * Holds an int sms_time, which is zero until set, and an error string, which is null until set.
 */
package com.lorverex.entity;

public class GetCaptchaBean {

    private int sms_time;
    private String error;

    public int getSms_time() {
        return sms_time;
    }

    public void setSms_time(int sms_time) {
        this.sms_time = sms_time;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
