// Stand-in for the JMessage SDK's JMessageClient (no registry serves it here): accounts and the login
// are kept in memory, with no server; callbacks are answered at once.
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.DeviceInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_USER_EXISTS = 898001;
    private static final int CODE_USER_NOT_EXIST = 801003;
    private static final int CODE_WRONG_PASSWORD = 801004;
    /**
     * Password of each registered user name.
     */
    private static final Map<String, String> accounts = new HashMap<>();
    /**
     * Held weakly, so a receiver that is never unregistered can still be collected.
     */
    private static final Set<Object> eventReceivers = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    private static UserInfo myInfo;

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        if (accounts.containsKey(userName)) {
            callback.gotResult(CODE_USER_EXISTS, "user exist");
            return;
        }
        accounts.put(userName, password);
        callback.gotResult(CODE_SUCCESS, "Success");
    }

    public static void login(String userName, String password, RequestCallback<List<DeviceInfo>> callback) {
        if (!accounts.containsKey(userName)) {
            callback.gotResult(CODE_USER_NOT_EXIST, "user not exist", null);
            return;
        }
        if (!accounts.get(userName).equals(password)) {
            callback.gotResult(CODE_WRONG_PASSWORD, "invalid password", null);
            return;
        }
        myInfo = new UserInfo(userName);
        callback.gotResult(CODE_SUCCESS, "Success", new ArrayList<DeviceInfo>());
    }

    public static void logout() {
        myInfo = null;
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /**
     * Keeps receiver to be told of events; with no server none comes.
     */
    public static void registerEventReceiver(Object receiver) {
        eventReceivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        eventReceivers.remove(receiver);
    }
}
