/*
 * Unchecked exception that holds only a message, so code that throws it needs no throws clause.
 */
package com.lorverex.util;

public class CommonRuntimeException extends RuntimeException {

    public CommonRuntimeException(String message) {
        super(message);
    }
}
