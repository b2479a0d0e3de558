/*
 * Wraps a news WebView and the views around it. configure applies settings, clients and a swipe
 * listener, after which loadUrl, pause and resume, dark mode and opening in the browser act on the
 * same WebView. A progress bar follows page loading, and vertical swipes show or hide the action
 * bar; the swipe start is stored in touchStartY and bar changes are throttled by a rate limiter.
 * The static access$ methods give the anonymous listeners access to private fields and methods.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class WebViewController {
    private final Context context;
    private final DataStore dataStore;
    private final ActionBar actionBar;
    private final AnalyticsLogger logger;
    private final ProgressBar progressBar;
    /**
     * Created at 5 permits per second; tryAcquire takes a permit without waiting, so bar changes
     * happen at most about five times a second.
     */
    private com.google.common.util.concurrent.RateLimiter scrollHelper;
    /**
     * Y position of the latest ACTION_DOWN, measured in the WebView's own coordinates.
     */
    private float touchStartY;
    private final WebView webView;

    public WebViewController(Context context, WebView webView, ProgressBar webViewProgress, ActionBar supportActionBar, DataStore dataStore, AnalyticsLogger logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(webViewProgress, "webViewProgress");
        Intrinsics.checkNotNullParameter(supportActionBar, "supportActionBar");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.webView = webView;
        this.progressBar = webViewProgress;
        this.actionBar = supportActionBar;
        this.dataStore = dataStore;
        this.logger = logger;
        this.scrollHelper = com.google.common.util.concurrent.RateLimiter.create(5.0d);
    }

    public static final float access$getTouchStartY$p(WebViewController controller) {
        return controller.touchStartY;
    }

    public static final com.google.common.util.concurrent.RateLimiter access$getScrollHelper$p(WebViewController controller) {
        return controller.scrollHelper;
    }

    public static final ProgressBar access$getProgressBar$p(WebViewController controller) {
        return controller.progressBar;
    }

    public static final void access$setTouchStartY$p(WebViewController controller, float touchStartY) {
        controller.touchStartY = touchStartY;
    }

    public static final void access$applyBarsVisibility(WebViewController controller, boolean visible) {
        controller.applyBarsVisibility(visible);
    }

    private final void applyBarsVisibility(boolean visible) {
        if (visible) {
            this.actionBar.show();
        } else {
            this.actionBar.hide();
        }
    }

    private final void setupChromeClient() {
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Feeds load progress into the bar, then hides it at 100 (8 is View.GONE) and
                // shows it for any lower value (0 is View.VISIBLE); both branches of the choice
                // pick the same bar.
                WebViewController.access$getProgressBar$p(WebViewController.this).setProgress(newProgress);
                (newProgress == 100 ? WebViewController.access$getProgressBar$p(WebViewController.this) : WebViewController.access$getProgressBar$p(WebViewController.this)).setVisibility(newProgress == 100 ? 8 : 0);
            }
        });
    }

    /**
     * Returns an empty string rather than null when nothing is loaded yet.
     */
    public final String getCurrentUrl() {
        String url = this.webView.getUrl();
        return url != null ? url : "";
    }

    /**
     * Logs the current address, then asks the system to open it with an ACTION_VIEW intent, so any
     * app that handles the link may show it.
     */
    public final void openInBrowser() {
        this.logger.logEvent("open_in_browser", new Pair<>("url", getCurrentUrl()));
        this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getCurrentUrl())));
    }

    /**
     * pauseTimers acts on all WebViews in the process, not just this one; resumeWebView undoes
     * both steps in reverse order.
     */
    public final void pauseWebView() {
        this.webView.pauseTimers();
        this.webView.onPause();
    }

    public final void resumeWebView() {
        this.webView.onResume();
        this.webView.resumeTimers();
    }

    public final void applyDarkMode(boolean isDarkMode) {
        int i;
        // On WebViews without the FORCE_DARK feature this does nothing. The values 2 and 0 are
        // WebSettingsCompat's force-dark on and off.
        if (androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            WebSettings forceDark = this.webView.getSettings();
            if (isDarkMode) {
                i = 2;
            } else {
                i = 0;
            }
            androidx.webkit.WebSettingsCompat.setForceDark(forceDark, i);
        }
    }

    public final void loadUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.webView.loadUrl(value);
    }

    /**
     * Must run before content is loaded so settings and clients are in place; returns this for
     * chaining. Dark mode is taken from the stored settings at this moment, so later changes need
     * applyDarkMode.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public final WebViewController configure() {
        WebSettings settings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptEnabled(true);
        WebSettings settings2 = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "webView.settings");
        settings2.setPluginState(WebSettings.PluginState.ON);
        WebSettings settings3 = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings3, "webView.settings");
        settings3.setDomStorageEnabled(true);
        WebSettings settings4 = this.webView.getSettings();
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        WebSettings settings5 = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings5, "webView.settings");
        settings5.setDatabaseEnabled(true);
        WebSettings settings6 = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings6, "webView.settings");
        File filesDir2 = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir2, "context.filesDir");
        // WebView database files go into a databases folder under the app's private files
        // directory.
        settings6.setDatabasePath(filesDir2.getAbsolutePath() + "/databases");
        this.webView.setWebViewClient(new CookieFlushingWebViewClient());
        applyDarkMode(this.dataStore.getSettings().getAppConfig().getUi().getEnableDarkMode());
        setupChromeClient();
        // shows or hides the action bar on vertical swipes
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Each gesture starts with ACTION_DOWN, so the start position is reset for every
                // new touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WebViewController.access$setTouchStartY$p(WebViewController.this, event.getY());
                }
                float touchDistance = Math.abs(WebViewController.access$getTouchStartY$p(WebViewController.this) - event.getY());
                // Only moves farther than 60 pixels from the start, with a free permit, change the
                // bars. Example: a touch down at 300 that moves to 380 gives a distance of 80 with
                // the finger moving down, so the bar shows; a move to 200 gives 100 upward and
                // hides it.
                if (event.getAction() == MotionEvent.ACTION_MOVE && touchDistance > 60 && WebViewController.access$getScrollHelper$p(WebViewController.this).tryAcquire()) {
                    if (WebViewController.access$getTouchStartY$p(WebViewController.this) < event.getY()) {
                        WebViewController.access$applyBarsVisibility(WebViewController.this, true);
                    } else {
                        WebViewController.access$applyBarsVisibility(WebViewController.this, false);
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling and taps still
                // work.
                return false;
            }
        });
        return this;
    }
}
