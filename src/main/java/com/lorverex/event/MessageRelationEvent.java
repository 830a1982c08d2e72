/*
 * Message events: a new arrival, a clear, and one read item identified by id.
 */
package com.lorverex.event;

public interface MessageRelationEvent {

    class NewMessageReceive {

    }

    class ClearMessage {

    }

    class HaveReadMessage {
        public String messageId;

        public HaveReadMessage(String messageId) {
            this.messageId = messageId;
        }
    }
}
