/*
 * Holds two independent boolean flags, order_point and need_order_point. Both are false until set,
 * and the second field is declared after its accessors.
 */
package com.lorverex.entity;

public class FetchDealOrderBean {
    private boolean order_point;

    public boolean isOrder_point() {
        return order_point;
    }

    public void setOrder_point(boolean order_point) {
        this.order_point = order_point;
    }

    public boolean isNeed_order_point() {
        return need_order_point;
    }

    public void setNeed_order_point(boolean need_order_point) {
        this.need_order_point = need_order_point;
    }

    private boolean need_order_point;
}
