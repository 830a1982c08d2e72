// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

public class AuthTask {
    static final Object a_4 = new Object();
}
