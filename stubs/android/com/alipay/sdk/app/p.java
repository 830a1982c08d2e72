// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

class p {
    static String a;

    static String a() {
        return null;
    }

    static String b() {
        return null;
    }

    static String a(int status, String memo, String result) {
        return null;
    }
}
