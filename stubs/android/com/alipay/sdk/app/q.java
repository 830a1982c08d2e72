// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

enum q {
    SUCCEEDED, FAILED, NETWORK_ERROR;

    static q a(int code) {
        return null;
    }

    int a() {
        return 0;
    }

    String b() {
        return null;
    }
}
