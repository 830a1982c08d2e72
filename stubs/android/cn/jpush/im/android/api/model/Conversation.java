// Stand-in for the JMessage SDK's Conversation (no registry serves it here): a chat with one user,
// held in memory; with no server no message arrives, so nothing is unread.
package cn.jpush.im.android.api.model;

public class Conversation {
    private final String userName;
    private final String appKey;

    private Conversation(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return new Conversation(userName, appKey);
    }

    public int getUnReadMsgCnt() {
        return 0;
    }
}
