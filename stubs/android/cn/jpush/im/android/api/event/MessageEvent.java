// Stand-in for the JMessage SDK's MessageEvent (no registry serves it here): tells an event receiver
// of a message that came in.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
