// Stand-in for the JMessage SDK's UserInfo (no registry serves it here): the logged-in account.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
