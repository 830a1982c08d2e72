// Compile-only stand-in for an obfuscated Alipay SDK internal that the app's H5AuthActivity names;
// it only lets that class compile and does no work.
package com.alipay.sdk.app;

import android.webkit.DownloadListener;

class c implements DownloadListener {
    c(H5AuthActivity activity) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
