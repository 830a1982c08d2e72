// Stand-in for the maker's com.fionera.base DetailWebView (written from the app's callers): a
// WebView that shows an HTML fragment, or a whole HTML document, as text/html in UTF-8.
package com.fionera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DetailWebView extends WebView {
    /**
     * Fits the page to the screen width and keeps pictures inside it.
     */
    private static final String HEAD = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>img{max-width:100%;height:auto;}</style></head>";

    public DetailWebView(Context context) {
        super(context);
    }

    public DetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows an HTML fragment, wrapped in a document with the fitting head.
     */
    public void loadData(String body) {
        loadDataWithBaseURL(null, "<html>" + HEAD + "<body>" + body + "</body></html>", "text/html", "utf-8", null);
    }

    /**
     * Shows a whole HTML document as it is.
     */
    public void loadDataWithoutHead(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
