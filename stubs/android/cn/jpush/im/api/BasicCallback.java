// Stand-in for the JMessage SDK's BasicCallback (no registry serves it here): the answer to a call,
// 0 for success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
