package com.lorverex.util;

import android.text.TextUtils;

/**
 * The logged-in user as the login screens store it in SPUtil.
 */
public class UserInfoUtil {

    public static String getKey() {
        return SPUtil.getString("userKey");
    }

    public static String getMemberId() {
        return SPUtil.getString("userId");
    }

    public static String getMobile() {
        return SPUtil.getString("userMobile");
    }

    public static String getName() {
        return SPUtil.getString("userName");
    }

    /**
     * "1" for male, another value for female, "" when not set.
     */
    public static String getSex() {
        return SPUtil.getString("userSex");
    }

    public static String getAvatar() {
        return SPUtil.getString("userAvatar");
    }

    public static String getRole() {
        return SPUtil.getString("userRole");
    }

    public static String getCompanyName() {
        return SPUtil.getString("userCompanyName");
    }

    public static String getCompanyAddress() {
        return SPUtil.getString("userCompanyAddress");
    }

    /**
     * Whether the account is bound to WeChat.
     */
    public static boolean getWxBand() {
        return SPUtil.getBoolean("bind_weixin");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getKey());
    }

    /**
     * Wipes everything stored but the privacy consent; callers that keep the mobile write it back.
     */
    public static void clearAll() {
        boolean privateShow = SPUtil.getBoolean("privateshow");
        SPUtil.clear();
        SPUtil.setBoolean("privateshow", privateShow);
    }
}
