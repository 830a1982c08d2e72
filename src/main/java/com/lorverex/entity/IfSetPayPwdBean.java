/*
 * Wraps one boolean state, which stays false until setState is called.
 */
package com.lorverex.entity;

public class IfSetPayPwdBean {

    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
