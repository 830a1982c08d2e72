/*
 * Hosts one WebView that loads an authorisation page named in the launching intent, and turns the
 * special URLs it reaches into a result stored in p.a before finishing. AuthWebViewClient takes
 * over every navigation. Wallet-scheme links go to the installed wallet app after a signature
 * check, quit URLs set the result, and all other URLs are loaded again into the same WebView. Each
 * page start shows a loading dialog and arms a 30-second timeout on the main-thread handler, and
 * each page finish cancels both. Every finish() call notifies the monitor AuthTask.a_4, so one
 * thread waiting on it, if any, is woken.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.lang.reflect.Method;
import java.net.URLDecoder;

public class H5AuthActivity extends Activity
{
    private WebView webView;

    /**
     * Set by onReceivedError and read by onBackPressed; nothing in this class clears it.
     */
    private boolean networkError;
    /**
     * One-shot permission: the next SSL error proceeds and this flag is reset to false.
     */
    boolean proceedSsl;
    private Handler handler;
    /**
     * Posted on page start and removed on page finish, so it only runs when a page goes 30 s
     * without finishing.
     */
    private Runnable timeoutTask;
    com.alipay.sdk.widget.a loadingDialog;

    public H5AuthActivity()
    {
        super();
        // Built in the constructor so the task exists before any WebView callback can post it.
        this.timeoutTask = new d(this);
    }


    final class AuthWebViewClient extends WebViewClient
    {
        private AuthWebViewClient()
        {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            if (TextUtils.isEmpty(url))
            {
                return true;
            }

            // Both sides are lowercased, so the two wallet prefixes match in any letter case.
            if (url.toLowerCase().startsWith("alipays://platformapi/startApp?".toLowerCase()) ||
                    url.toLowerCase().startsWith("intent://platformapi/startapp?".toLowerCase()))
            {

                try
                {
                    com.alipay.sdk.util.i.a appInfo = com.alipay.sdk.util.i.a(H5AuthActivity.this, "com.eg.android.AlipayGphone");
                    // When the lookup returns null, nothing is launched but the URL is still
                    // consumed.
                    if (appInfo != null)
                    {
                        String sign = com.alipay.sdk.util.i.a(appInfo.a);

                        // Only open the wallet app when its signature matches the expected one
                        if (sign != null && !TextUtils.equals(sign, "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649"))
                        {
                            // A mismatch is logged and the link is swallowed; a null signature
                            // skips this check and the link is opened.
                            com.alipay.sdk.app.statistic.a.a("biz", "ClientSignError", sign);

                            return true;
                        }

                        String ua = url;
                        // This test is case-sensitive, unlike the outer one, so only the lowercase
                        // intent prefix is rewritten onto the alipays scheme.
                        if (url.startsWith("intent://platformapi/startapp"))
                        {
                            final String INTENT_PREFIX = "intent://platformapi/startapp?";
                            final String ALIPAY_SCHEMA = "alipays://platformapi/startApp?";
                            ua = ua.replaceFirst(INTENT_PREFIX, ALIPAY_SCHEMA);
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ua));

                        // Any failure in the lookup or the launch, such as no activity handling
                        // the URI, is swallowed by the catch below.
                        startActivity(intent);
                    }
                } catch (Throwable e)
                {
                }

                return true;
            }

            // Only exact matches qualify; the result from p.a() is stored before the activity
            // closes.
            if (TextUtils.equals(url, "sdklite://h5quit") ||
                    TextUtils.equals(url, "http://m.alipay.com/?action=h5quit"))
            {
                p.a = p.a();

                finish();

                return true;
            }

            if (url.startsWith("sdklite://h5quit?result="))
            {
                try
                {
                    final String RESULT_PREFIX = "sdklite://h5quit?result=";
                    String status = url.substring(url.indexOf(RESULT_PREFIX) + RESULT_PREFIX.length());
                    final String STATUS_SUFFIX = "&end_code=";
                    int endCode = Integer.parseInt(status.substring(status.lastIndexOf(STATUS_SUFFIX) + STATUS_SUFFIX.length()));

                    if (endCode == q.SUCCEEDED.a())
                    {
                        final String DECODE_PREFIX = "sdklite://h5quit?result=";
                        final String DECODE_SUFFIX = "&end_code=";
                        // The code is cut from the decoded URL, between the prefix and the last
                        // end_code marker, so percent-escapes in it arrive decoded.
                        String decodeUrl = URLDecoder.decode(url);
                        String authCode = decodeUrl.substring(decodeUrl.indexOf(DECODE_PREFIX) + DECODE_PREFIX.length(), decodeUrl.lastIndexOf(DECODE_SUFFIX));

                        q resultStatus = q.a(endCode);

                        p.a = p.a(resultStatus.a(), resultStatus.b(), authCode);
                    } else
                    {
                        // Any end code other than q.SUCCEEDED.a() is reported through q.FAILED
                        // with an empty code.
                        q resultStatus = q.a(q.FAILED.a());

                        p.a = p.a(resultStatus.a(), resultStatus.b(), "");
                    }
                } catch (Exception e)
                {
                    p.a = p.b();
                }

                runOnUiThread(new h(this));

                return true;
            }

            webView.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap)
        {
            showLoading();

            // If a page start fires twice, two copies are posted; removeCallbacks in
            // onPageFinished drops all of them.
            handler.postDelayed(timeoutTask, 30000);

            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url)
        {
            dismissLoading();
            handler.removeCallbacks(timeoutTask);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String i1, String s1)
        {
            networkError = true;

            super.onReceivedError(webView, i, i1, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
        {
            // Every SSL error is logged before deciding whether to proceed.
            com.alipay.sdk.app.statistic.a.a("net", "SSLAUTHError", "证书错误");

            if (proceedSsl)
            {
                sslErrorHandler.proceed();
                proceedSsl = false;
            } else
            {
                // Without the one-shot flag, the handler is passed to e, which runs on the UI
                // thread.
                runOnUiThread(new e(this, sslErrorHandler));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle;
        try
        {
            bundle = getIntent().getExtras();
        } catch (Exception e)
        {
            finish();
            return;
        }

        // Missing extras, a missing or unreadable url, or a url rejected by i.b all end the
        // activity before any window setup.
        if (bundle == null)
        {
            finish();
            return;
        }

        String url;
        try
        {
            url = bundle.getString("url");
        } catch (Exception e)
        {
            finish();
            return;
        }

        if (!com.alipay.sdk.util.i.b(url))
        {
            finish();
            return;
        }

        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, which
        // Android enforces by throwing afterwards.
        super.requestWindowFeature(1);

        // Bound to the main looper so the timeout task runs on the UI thread.
        handler = new Handler(getMainLooper());

        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        // -1 is MATCH_PARENT in both directions, and orientation 1 is vertical.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        linearLayout.setOrientation(1);
        super.setContentView(linearLayout, params);

        webView = new WebView(getApplicationContext());
        // The same params object is reused; weight 1 lets the WebView take the remaining height.
        params.weight = 1;
        webView.setVisibility(0);
        linearLayout.addView(webView, params);

        WebSettings webSettings = webView.getSettings();
        String webViewUa = webSettings.getUserAgentString();
        // The default user agent is kept, and the text from i.c is appended to it.
        webViewUa += com.alipay.sdk.util.i.c(getApplicationContext());
        webSettings.setUserAgentString(webViewUa);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the WebView default.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setVerticalScrollbarOverlay(true);

        webView.setWebViewClient(new AuthWebViewClient());
        webView.setDownloadListener(new b(this));

        // Loading starts here, so the DOM storage, interface removal and cache mode below are
        // applied after it has begun.
        webView.loadUrl(url);
        webView.setDownloadListener(new c(this));

        if (Build.VERSION.SDK_INT >= 7)
        {
            try
            {
                // Looked up by reflection and only on API 7 and above; any failure leaves DOM
                // storage at its default.
                Method m = webView.getSettings().getClass().getMethod("setDomStorageEnabled", boolean.class);

                if (m != null)
                {
                    m.invoke(webView.getSettings(), true);
                }
            } catch (Exception e)
            {
            }
        }

        // Records whether the direct calls succeeded; the reflective block below runs only when
        // they threw.
        boolean removed = false;
        try
        {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");

            removed = true;
        } catch (Throwable e)
        {
        }

        if (!removed)
        {
            try
            {
                Method m = webView.getClass().getMethod("removeJavascriptInterface");
                if (m != null)
                {
                    m.invoke(webView, "searchBoxJavaBridge_");
                    m.invoke(webView, "accessibility");
                    m.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable e)
            {
            }
        }

        if (Build.VERSION.SDK_INT >= 19)
        {
            // On API 19 and above, cached pages are used before the network.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    @Override
    public void onBackPressed()
    {
        // With no back history, the back key ends the flow with the result from p.a().
        if (!webView.canGoBack())
        {
            p.a = p.a();

            finish();

            return;
        }

        // With back history and a recorded network error, a NETWORK_ERROR result with an empty
        // code is stored and the activity closes.
        if (networkError)
        {
            q resultStatus = q.a(q.NETWORK_ERROR.a());

            p.a = p.a(resultStatus.a(), resultStatus.b(), "");

            finish();
        }
    }

    @Override
    public void finish()
    {
        // Notifies before the activity finishes, on every close path that calls finish().
        H5AuthActivity.notifyLock();

        super.finish();
    }

    private static void notifyLock()
    {
        // notify() requires holding the monitor, hence the synchronized block; it wakes at most
        // one waiting thread.
        synchronized (AuthTask.a_4)
        {
            try
            {
                AuthTask.a_4.notify();
            } catch (Exception ignore)
            {
            }
        }
    }

    private void showLoading()
    {
        // Created lazily and reused across page starts until dismissLoading clears it.
        if (this.loadingDialog == null)
        {
            this.loadingDialog = new com.alipay.sdk.widget.a(this, "正在加载");
        }

        try
        {
            this.loadingDialog.a();
        } catch (Exception e)
        {
            // A failed show drops the instance, so the next page start builds a new one.
            this.loadingDialog = null;
        }
    }

    private void dismissLoading()
    {
        if (this.loadingDialog != null)
        {
            this.loadingDialog.b();
        }

        // Always cleared, so each page start builds a fresh dialog.
        this.loadingDialog = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (this.webView != null)
        {
            // Child views are removed and errors from destroy() are swallowed before the reference
            // is dropped.
            this.webView.removeAllViews();

            try
            {
                this.webView.destroy();
            } catch (Throwable ignore)
            {
            }

            this.webView = null;
            this.webView = null;
        }
    }
}
