// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

class d implements Runnable {
    d(H5AuthActivity activity) {
    }

    @Override
    public void run() {
    }
}
