/*
 * After each page finishes loading, writes the WebView's cookies to persistent storage so they
 * survive the app being closed.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CookieFlushingWebViewClient extends WebViewClient {
    CookieFlushingWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CookieManager.getInstance().flush();
    }
}
