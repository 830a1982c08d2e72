/*
 * Generic envelope that pairs a status code and a message with a result of type T.
 */
package com.lorverex.entity;

public class BaseEntity<T> {

    public int statusCode;

    public String statusMsg;

    public T result;

    @Override
    public String toString() {
        // Prints statusCode under the label resCode, statusMsg as resMsg and result as data.
        return "BaseEntity{" +
                "resCode='" + statusCode + '\'' +
                ", resMsg='" + statusMsg + '\'' +
                ", data=" + result +
                '}';
    }
}
