// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.widget;

import android.app.Activity;

public class a {
    public a(Activity activity, String message) {
    }

    public void a() {
    }

    public void b() {
    }
}
