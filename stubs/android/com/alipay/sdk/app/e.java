// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

import android.webkit.SslErrorHandler;

class e implements Runnable {
    e(H5AuthActivity.AuthWebViewClient client, SslErrorHandler handler) {
    }

    @Override
    public void run() {
    }
}
