/*
 * Order events: an update carrying an order type, and a cart refresh signal.
 */
package com.lorverex.event;

public interface OrderRelationEvent {
    class UpdateOrder {
        public int order_type;

        public UpdateOrder(int order_type) {
            this.order_type = order_type;
        }
    }

    class UpdateCart {

    }
}
