/*
 * Wraps a single message_result flag, a primitive boolean that reads false whenever it has not
 * been set.
 */
package com.lorverex.entity;

public class MessagePointBean {

    /**
     * message_result : true
     */

    private boolean message_result;

    public boolean isMessage_result() {
        return message_result;
    }

    public void setMessage_result(boolean message_result) {
        this.message_result = message_result;
    }
}
