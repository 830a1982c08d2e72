// Stand-in for the JMessage SDK's RequestCallback (no registry serves it here): the answer to a call
// that brings back a value, 0 for success.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {
    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
