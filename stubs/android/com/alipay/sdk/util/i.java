// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.util;

import android.content.Context;

public class i {
    public static a a(Context context, String packageName) {
        return null;
    }

    public static String a(Object info) {
        return null;
    }

    public static boolean b(String url) {
        return false;
    }

    public static String c(Context context) {
        return "";
    }

    public static class a {
        public Object a;
    }
}
