// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app.statistic;

public class a {
    public static void a(String category, String name, String value) {
    }
}
