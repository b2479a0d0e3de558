/*
 * Runs a two-screen news reader: a list of feed entries and an in-app web view for one chosen
 * article. A ViewFlipper switches between the screens, and each screen is recorded as a
 * ViewNavigation. onCreate builds analytics, storage and the HTTP client, then the drawer and the
 * article WebViewController. It then starts one fetch per stored feed, and each result comes back
 * through FeedFetchedCallback into handleFeed. navigateTo and onBackPressed share
 * currentViewNavigation and a last-in-first-out navigationStack, while the web view keeps its own
 * page history for going back within an article. Most methods read fields that throw when still
 * null, so the setup order in onCreate matters.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import at.solrabex.gamestarnewsreader.HttpClientFactory;
import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.ViewIds;
import at.solrabex.gamestarnewsreader.WhatsNew;
import at.solrabex.gamestarnewsreader.activity.about.AboutActivity;
import at.solrabex.gamestarnewsreader.activity.newsreader.adapter.NewsEntryAdapter;
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity;
import at.solrabex.gamestarnewsreader.activity.setup.SetupActivity;
import at.solrabex.gamestarnewsreader.shared.changelog.ChangelogView;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration.AppConfig;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.DarkModeHelper;
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider;
import at.solrabex.gamestarnewsreader.util.SettingsChecks;
import at.solrabex.gamestarnewsreader.util.ThemeMode;
import at.solrabex.gamestarnewsreader.util.feed.FeedFetcher;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import okhttp3.OkHttpClient;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Also listens for drawer menu selections, although the drawer's own entries get click handlers on
 * individual TextViews in setupDrawer.
 */
public final class NewsReaderActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shared ArticleIntentBuilder instance for building intents that reopen this activity on a
     * given article.
     */
    public static final ArticleIntentBuilder Companion = new ArticleIntentBuilder(null);
    /**
     * Map from view id to View, created on the first findViewCached call and filled as ids are
     * looked up.
     */
    private HashMap viewCache;
    private OkHttpClient httpClient;

    /**
     * Set in initServices from FirebaseAnalyticsProvider; it is only used there, to build the
     * logger.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Created in initServices; settings, feeds and the list adapter all read from it.
     */
    public DataStore dataStore;

    /**
     * The screen now shown. showView first sets it from setupNewsList. navigateTo, onBackPressed,
     * shareLink and onPrepareOptionsMenu throw while it is still null.
     */
    public ViewNavigation currentViewNavigation;

    private NewsEntryAdapter newsAdapter;

    /**
     * Created in setupDrawer. showView, onPause, onResume, toggleDarkMode and the browser menu
     * item need it.
     */
    public WebViewController articleReader;

    public AnalyticsLogger logger;

    /**
     * Earlier screens to return to on back. navigateTo pushes with addFirst and onBackPressed
     * takes with pop, which removes from the same front end, so the newest entry is restored
     * first.
     */
    private final ArrayDeque<ViewNavigation> navigationStack = new ArrayDeque<>();

    /**
     * Immutable record of one screen: which flipper child to show, the action bar title, and the
     * text the share action sends, where an empty string means nothing to share.
     */
    public static final class ViewNavigation {
        private final MainView mainView;
        private final String shareContent;
        private final String title;

        public ViewNavigation(MainView mainView, String title, String shareContent) {
            Intrinsics.checkNotNullParameter(mainView, "mainView");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(shareContent, "shareContent");
            this.mainView = mainView;
            this.title = title;
            this.shareContent = shareContent;
        }

        public final MainView getMainView() {
            return this.mainView;
        }

        public final String getShareContent() {
            return this.shareContent;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Default-argument form. Bit 4 of mask marks the third argument as omitted, so
         * shareContent becomes the empty string. setupNewsList passes mask 4 with a null
         * shareContent and gets a list screen with no share text.
         */
        public ViewNavigation(MainView mainView, String title, String shareContent, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(mainView, title, (mask & 4) != 0 ? "" : shareContent);
        }
    }

    /**
     * Each constant's viewIndex is its child position in the ViewFlipper, so the list is child 0
     * and the article viewer is child 1; showView and currentMainView rely on this mapping in both
     * directions.
     */
    public enum MainView {
        NEWS_LIST(0),
        NEWS_VIEWER(1);

        public static final MainViewLookup Companion = new MainViewLookup(null);
        private final int viewIndex;

        public static final class MainViewLookup {
            private MainViewLookup() {
            }

            public MainViewLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Linear search for the constant whose viewIndex equals index; for example, 1 stops at
             * the second constant and returns NEWS_VIEWER. If nothing matches, mainView stays null
             * and checkNotNull throws rather than returning null.
             */
            public final MainView fromIndex(int index) {
                MainView mainView;
                MainView[] values = MainView.values();
                int length = values.length;
                int position = 0;
                while (true) {
                    if (position >= length) {
                        mainView = null;
                        break;
                    } else {
                        mainView = values[position];
                        if (mainView.getViewIndex() == index) {
                            break;
                        } else {
                            position++;
                        }
                    }
                }
                if (mainView != null) {
                    return mainView;
                }
                Intrinsics.checkNotNull(mainView);
                return mainView;
            }
        }

        private MainView(int viewIndex) {
            this.viewIndex = viewIndex;
        }

        public final int getViewIndex() {
            return this.viewIndex;
        }
    }

    /**
     * These static forwarders let the anonymous click listeners and FeedFetchedCallback call
     * private instance methods of the activity.
     */
    public static final void startFeedSettingsAction(NewsReaderActivity newsReaderActivity) {
        newsReaderActivity.openFeedSettings();
    }

    public static final void startPreferencesAction(NewsReaderActivity newsReaderActivity) {
        newsReaderActivity.openPreferences();
    }

    public static final void shareAppAction(NewsReaderActivity newsReaderActivity) {
        newsReaderActivity.shareApp();
    }

    public static final void toggleDarkModeAction(NewsReaderActivity newsReaderActivity) {
        newsReaderActivity.toggleDarkMode();
    }

    public static final void handleFeedAction(NewsReaderActivity newsReaderActivity, SyndFeed syndFeed, FeedFetcher feedFetcher) {
        newsReaderActivity.handleFeed(syndFeed, feedFetcher);
    }

    /**
     * Used as the action bar title of the list screen, both at startup and from the news menu
     * item.
     */
    private final String getAppName() {
        String string = getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        return string;
    }

    /**
     * The logger is built first because DataStore takes it, and DataStore before checkSetup
     * because the check reads its settings. Each null branch throws if the step before produced
     * nothing. checkSetup may already start setup and finish this activity here, before any layout
     * is set.
     */
    private final void initServices() {
        FirebaseAnalytics analytics = FirebaseAnalyticsProvider.getAnalytics(this);
        this.firebaseAnalytics = analytics;
        if (analytics != null) {
            this.logger = new AnalyticsLogger(analytics);
            AnalyticsLogger analyticsLogger = this.logger;
            if (analyticsLogger != null) {
                DataStore store = new DataStore(this, analyticsLogger);
                this.dataStore = store;
                if (store != null) {
                    checkSetup(store);
                    this.httpClient = new HttpClientFactory().createClient();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebase");
        throw null;
    }

    /**
     * When SettingsChecks.hasAioEntries reports no entries in the stored app data, SetupActivity
     * is started and this activity is finished. Otherwise nothing happens.
     */
    private final void checkSetup(DataStore store) {
        if (!SettingsChecks.hasAioEntries(store.getSettings().getAppData())) {
            startActivity(new Intent(this, SetupActivity.class));
            finish();
        }
    }

    /**
     * Reads the extras written by ArticleIntentBuilder. Only a non-empty http or https link opens
     * an article, and any other intent is ignored. Both callers, onCreate and onNewIntent, run
     * after the first screen exists, which the navigateTo inside openArticle requires.
     */
    private final void handleIntent(Intent intent) {
        String articleLink = intent.getStringExtra("OPEN_ARTICLE_LINK_EXTRA");
        if (!(articleLink == null || articleLink.length() == 0) && isWebLink(articleLink)) {
            String articleTitle = intent.getStringExtra("OPEN_ARTICLE_TITLE_EXTRA");
            AnalyticsLogger analyticsLogger = this.logger;
            if (analyticsLogger != null) {
                analyticsLogger.logEvent("open_article_widget");
                openArticle(articleTitle, articleLink);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
    }

    /**
     * The scheme comparison ignores case, so an HTTPS link is accepted. A link without a scheme
     * yields null, which equalsIgnoreCase treats as unequal, so such a link is rejected along with
     * other schemes.
     */
    private static boolean isWebLink(String link) {
        String scheme = Uri.parse(link).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Logs the action, opens SettingsActivity and finishes this activity instead of keeping it
     * underneath.
     */
    private final void openFeedSettings() {
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("open_feed_settings");
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Preferences reuse SetupActivity, the same screen checkSetup opens when no entries exist, and
     * this activity finishes as with feed settings.
     */
    private final void openPreferences() {
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("open_preferences");
            startActivity(new Intent(this, SetupActivity.class));
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Applies the default for an omitted share text. Bit 4 of mask stands for the third argument,
     * so the news menu item passes mask 4 with null and gets an empty share text, which hides the
     * share and browser items.
     */
    public static void navigateToWithDefaults(NewsReaderActivity newsReaderActivity, MainView mainView, String title, String shareAction, int mask, Object marker) {
        if ((mask & 4) != 0) {
            shareAction = "";
        }
        newsReaderActivity.navigateTo(mainView, title, shareAction);
    }

    /**
     * Leaving the article viewer loads about:blank to replace the article page; onBackPressed
     * later refuses to go back onto that blank entry. This call needs articleReader, which is why
     * setupDrawer must run before setupNewsList. The flipper child comes from viewIndex and the
     * title goes to the action bar.
     */
    private final void showView(ViewNavigation viewNavigation) {
        if (viewNavigation.getMainView() != MainView.NEWS_VIEWER) {
            WebViewController webViewController = this.articleReader;
            if (webViewController != null) {
                webViewController.loadUrl("about:blank");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("articleReader");
                throw null;
            }
        }
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("change_view", new Pair<>("view", viewNavigation.getMainView().name()));
            ViewFlipper viewFlipper = (ViewFlipper) findViewCached(ViewIds.viewFlipper);
            Intrinsics.checkNotNullExpressionValue(viewFlipper, "viewFlipper");
            viewFlipper.setDisplayedChild(viewNavigation.getMainView().getViewIndex());
            // Set before invalidateOptionsMenu so that onPrepareOptionsMenu, run as a result, sees
            // the new screen's share text.
            this.currentViewNavigation = viewNavigation;
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(viewNavigation.getTitle());
            }
            invalidateOptionsMenu();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Attaches the adapter, then starts one asynchronous fetch per FeedFetcher built from the
     * stored feeds and the shared HTTP client, with each result arriving in handleFeed. The
     * closing showView sets currentViewNavigation for the first time.
     */
    private final void setupNewsList() {
        DataStore store = this.dataStore;
        if (store != null) {
            this.newsAdapter = new NewsEntryAdapter(this, store);
            ListView listView = (ListView) findViewCached(ViewIds.newsList);
            Intrinsics.checkNotNullExpressionValue(listView, "newsList");
            NewsEntryAdapter newsEntryAdapter = this.newsAdapter;
            if (newsEntryAdapter != null) {
                listView.setAdapter(newsEntryAdapter);
                FeedFetcher.Companion feedFetcherFactory = FeedFetcher.Companion;
                DataStore feedStore = this.dataStore;
                if (feedStore != null) {
                    OkHttpClient client = this.httpClient;
                    if (client != null) {
                        // Each fetcher gets its own callback so that handleFeed knows which feed
                        // record a result belongs to.
                        for (FeedFetcher feedFetcher : feedFetcherFactory.createFeeds(feedStore, client)) {
                            feedFetcher.fetch(new FeedFetchedCallback(feedFetcher, this));
                        }
                        MainView mainView = MainView.NEWS_LIST;
                        String appName = getAppName();
                        showView(new ViewNavigation(mainView, appName, null, 4, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("httpClient");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("newsAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
        throw null;
    }

    /**
     * Wires the drawer toggle, creates and configures the WebViewController, fills in the header
     * version text and attaches the drawer entries' click handlers. The body sits in a try because
     * getPackageInfo declares a checked exception, and the catch rethrows any Throwable unchanged
     * through sneakyThrow.
     */
    private final void setupDrawer() {
        try {
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout) findViewCached(ViewIds.drawerLayout), (Toolbar) findViewCached(ViewIds.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            ((DrawerLayout) findViewCached(ViewIds.drawerLayout)).addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            WebView webView = (WebView) findViewCached(ViewIds.webView);
            Intrinsics.checkNotNullExpressionValue(webView, "webView");
            ProgressBar progressBar = (ProgressBar) findViewCached(ViewIds.webViewProgress);
            Intrinsics.checkNotNullExpressionValue(progressBar, "webViewProgress");
            ActionBar actionBar = getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            Intrinsics.checkNotNullExpressionValue(actionBar, "supportActionBar!!");
            DataStore store = this.dataStore;
            if (store != null) {
                AnalyticsLogger analyticsLogger = this.logger;
                if (analyticsLogger != null) {
                    WebViewController webViewController = new WebViewController(this, webView, progressBar, actionBar, store, analyticsLogger);
                    webViewController.configure();
                    // Stored only after configure() has run, so every later user gets a configured
                    // controller.
                    this.articleReader = webViewController;
                    ((NavigationView) findViewCached(ViewIds.navigationView)).setNavigationItemSelectedListener(this);
                    // Version name of this installed package, looked up by the app's own package
                    // name and shown in the drawer header.
                    String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    TextView textView = (TextView) findViewCached(ViewIds.versionHeader);
                    Intrinsics.checkNotNullExpressionValue(textView, "versionHeader");
                    textView.setText(versionName);
                    ((TextView) findViewCached(ViewIds.preferencesItem)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            startPreferencesAction(NewsReaderActivity.this);
                        }
                    });
                    ((TextView) findViewCached(ViewIds.feedSettingsItem)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            startFeedSettingsAction(NewsReaderActivity.this);
                        }
                    });
                    ((TextView) findViewCached(ViewIds.darkModeItem)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            toggleDarkModeAction(NewsReaderActivity.this);
                        }
                    });
                    ((TextView) findViewCached(ViewIds.shareAppItem)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            shareAppAction(NewsReaderActivity.this);
                        }
                    });
                    ((TextView) findViewCached(ViewIds.aboutItem)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            AboutActivity.Companion.start(NewsReaderActivity.this);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the current screen's share text through a plain-text chooser; for an article it is the
     * title and link on two lines, built in openArticle.
     */
    private final void shareLink() {
        ViewNavigation viewNavigation = this.currentViewNavigation;
        if (viewNavigation != null) {
            String shareContent = viewNavigation.getShareContent();
            AnalyticsLogger analyticsLogger = this.logger;
            if (analyticsLogger != null) {
                analyticsLogger.logEvent("share_link", new Pair<>("shared", shareContent));
                androidx.core.app.ShareCompat.IntentBuilder shareBuilder = androidx.core.app.ShareCompat.IntentBuilder.from(this);
                shareBuilder.setText(shareContent);
                shareBuilder.setType("text/plain");
                shareBuilder.setChooserTitle(getString(R.string.share_news_entry));
                shareBuilder.startChooser();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentViewNavigation");
        throw null;
    }

    /**
     * The share_app_message resource is formatted with two arguments, first the app name and then
     * the store page address.
     */
    private final void shareApp() {
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("share_app");
            androidx.core.app.ShareCompat.IntentBuilder shareBuilder = androidx.core.app.ShareCompat.IntentBuilder.from(this);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(R.string.share_app_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.share_app_message)");
            String format = String.format(string, Arrays.copyOf(new Object[]{getString(R.string.app_name), "https://play.google.com/store/apps/details?id=at.itdo.gamestarnewsreader"}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            shareBuilder.setText(format);
            shareBuilder.setType("text/plain");
            shareBuilder.setChooserTitle(getString(R.string.action_share_app));
            shareBuilder.startChooser();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Shows the changelog in a MaterialDialog with the launcher icon and a ChangelogView as
     * content; the OK button's callback, DismissDialogAction, closes it.
     */
    private final void showChangelog() {
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(this, com.afollestad.materialdialogs.MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, getString(R.string.changelog_title));
        dialog.icon(R.mipmap.ic_launcher, null);
        com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.customView(dialog, null, new ChangelogView(this), false, false, false, false);
        dialog.positiveButton(android.R.string.ok, null, DismissDialogAction.INSTANCE);
        dialog.show();
    }

    /**
     * Computes the new mode from the stored flag, applies it to the app theme and to the web view,
     * warns when the WebView lacks FORCE_DARK support, and then saves the change. DarkModeToggle
     * flips the same stored flag read here, so the saved value equals enableDarkMode; for example,
     * a stored false means true is applied and true is saved.
     */
    private final void toggleDarkMode() {
        DataStore store = this.dataStore;
        if (store != null) {
            boolean enableDarkMode = !store.getSettings().getAppConfig().getUi().getEnableDarkMode();
            AnalyticsLogger analyticsLogger = this.logger;
            if (analyticsLogger != null) {
                analyticsLogger.logEvent("toggle_dark_mode", new Pair<>("enabled", String.valueOf(enableDarkMode)));
                DarkModeHelper.applyDarkMode(enableDarkMode ? ThemeMode.YES : ThemeMode.NO);
                WebViewController webViewController = this.articleReader;
                if (webViewController != null) {
                    webViewController.applyDarkMode(enableDarkMode);
                    // The theme change still goes ahead; the snackbar only tells the user that web
                    // pages cannot be darkened on this WebView.
                    if (!androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        AnalyticsLogger unsupportedLogger = this.logger;
                        if (unsupportedLogger != null) {
                            unsupportedLogger.logEvent("webview_dark_mode_not_supported");
                            // The duration of 5000 is in milliseconds, longer than the fixed long
                            // length used elsewhere in this class.
                            Snackbar.make((WebView) findViewCached(ViewIds.webView), R.string.darkmode_for_websites_not_supported, 5000).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }
                    }
                    DataStore settingsStore = this.dataStore;
                    if (settingsStore != null) {
                        settingsStore.getSettings().modifyAppConfig(DarkModeToggle.INSTANCE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("articleReader");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        }
    }

    // Persists a feed that has entries; otherwise reports that it could not be loaded.
    private final void handleFeed(final SyndFeed syndFeed, final FeedFetcher feedFetcher) {
        List<SyndEntry> entries;
        Integer entryCount;
        // A null feed and a null entry list both give a null count, which is handled like a count
        // of zero.
        if (syndFeed != null && (entries = syndFeed.getEntries()) != null) {
            entryCount = entries.size();
        } else {
            entryCount = null;
        }
        if (entryCount != null && entryCount.intValue() != 0) {
            // The view work is posted with runOnUiThread because the thread the callback runs on
            // is up to FeedFetcher.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ProgressBar progressBar = (ProgressBar) NewsReaderActivity.this.findViewCached(ViewIds.newsListProgress);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "newsListProgress");
                    // Every result hides the one shared progress bar, so the first feed to finish
                    // hides it even while others are still loading.
                    progressBar.setVisibility(View.INVISIBLE);
                    // The feed is saved against the record of the fetcher that produced it, so
                    // several feeds keep separate records.
                    NewsReaderActivity.this.getDataStore().getFeeds().persistFeed(syndFeed, feedFetcher.getFeedRecord());
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ProgressBar progressBar = (ProgressBar) NewsReaderActivity.this.findViewCached(ViewIds.newsListProgress);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "newsListProgress");
                    progressBar.setVisibility(View.INVISIBLE);
                    DrawerLayout drawerLayout = (DrawerLayout) NewsReaderActivity.this.findViewCached(ViewIds.drawerLayout);
                    String string = NewsReaderActivity.this.getString(R.string.could_not_load_url);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.could_not_load_url)");
                    // The message names the failed feed, taken from its stored record.
                    String format = String.format(string, Arrays.copyOf(new Object[]{feedFetcher.getFeedRecord().getName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                    Snackbar.make(drawerLayout, format, Snackbar.LENGTH_LONG).show();
                }
            });
            // Logged on the callback's own thread rather than inside the runnable, and only for
            // failed or empty fetches.
            AnalyticsLogger analyticsLogger = this.logger;
            if (analyticsLogger != null) {
                analyticsLogger.logEvent("Network_Event", new Pair<>("event", "news_fetch_stop"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
        }
    }

    /**
     * Looks each id up once with findViewById and reuses the result. A lookup that found nothing
     * is stored as null, which reads back like a miss, so such an id is looked up again on every
     * call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }

    /**
     * Throws instead of returning null when called before initServices; the feed runnables use it
     * to save feeds.
     */
    public final DataStore getDataStore() {
        DataStore store = this.dataStore;
        if (store != null) {
            return store;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
        throw null;
    }

    public final AnalyticsLogger getLogger() {
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Derived from the flipper's displayed child rather than from currentViewNavigation, so it
     * reflects what is actually on screen.
     */
    public final MainView currentMainView() {
        MainView.MainViewLookup mainViewLookup = MainView.Companion;
        ViewFlipper viewFlipper = (ViewFlipper) findViewCached(ViewIds.viewFlipper);
        Intrinsics.checkNotNullExpressionValue(viewFlipper, "viewFlipper");
        return mainViewLookup.fromIndex(viewFlipper.getDisplayedChild());
    }

    /**
     * The web history is cleared before loading, so going back inside the viewer does not reach
     * pages of an earlier article. The action bar title is left empty, and the share text is the
     * title and link joined by a newline; title A with link L gives A, a newline, then L.
     */
    public final void openArticle(String title, String articleLink) {
        Intrinsics.checkNotNullParameter(articleLink, "articleLink");
        AnalyticsLogger analyticsLogger = this.logger;
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("read_article", new Pair<>("title", title), new Pair<>("url", articleLink));
            ((WebView) findViewCached(ViewIds.webView)).clearHistory();
            ((WebView) findViewCached(ViewIds.webView)).loadUrl(articleLink);
            MainView mainView = MainView.NEWS_VIEWER;
            navigateTo(mainView, "", title + "\n" + articleLink);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Requires currentViewNavigation, so it works only after setupNewsList. The current screen is
     * pushed unless it is the article viewer. Going from the list to article one to article two
     * therefore pushes only the list, and backing out of article two, once its web history is used
     * up, returns to the list.
     */
    public final void navigateTo(MainView mainView, String title, String shareAction) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(shareAction, "shareAction");
        ViewNavigation viewNavigation = new ViewNavigation(mainView, title, shareAction);
        ViewNavigation current = this.currentViewNavigation;
        if (current != null) {
            // Article views are not kept on the back stack; the web view has its own history.
            if (current.getMainView() != MainView.NEWS_VIEWER) {
                ArrayDeque<ViewNavigation> arrayDeque = this.navigationStack;
                ViewNavigation previous = this.currentViewNavigation;
                if (previous != null) {
                    arrayDeque.addFirst(previous);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentViewNavigation");
                    throw null;
                }
            }
            showView(viewNavigation);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentViewNavigation");
        throw null;
    }

    /**
     * Every selection closes the start drawer and is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        menuItem.getItemId();
        ((DrawerLayout) findViewCached(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back is handled in this order. An open drawer is closed. In the article viewer, the web view
     * steps back through its own history. Otherwise the previous screen is popped from
     * navigationStack, and with an empty stack the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (((DrawerLayout) findViewCached(ViewIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findViewCached(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
            return;
        }
        WebBackForwardList copyBackForwardList = ((WebView) findViewCached(ViewIds.webView)).copyBackForwardList();
        ViewNavigation viewNavigation = this.currentViewNavigation;
        if (viewNavigation != null) {
            boolean webViewCanGoBack = true;
            if (viewNavigation.getMainView() != MainView.NEWS_VIEWER || !((WebView) findViewCached(ViewIds.webView)).canGoBack()) {
                webViewCanGoBack = false;
            }
            if (webViewCanGoBack) {
                Intrinsics.checkNotNullExpressionValue(copyBackForwardList, "copyBackForwardList");
                // canGoBack guarantees a current index of at least 1, so subtracting one gives a
                // valid entry. If that entry is the about:blank page loaded when the viewer was
                // last left, the web view does not go back to it, and the screen stack is used
                // instead.
                WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1);
                Intrinsics.checkNotNullExpressionValue(itemAtIndex, "copyBackForwardList.getI\u2026ardList.currentIndex - 1)");
                if (!Intrinsics.areEqual(itemAtIndex.getOriginalUrl(), "about:blank")) {
                    ((WebView) findViewCached(ViewIds.webView)).goBack();
                    return;
                }
            }
            if (!this.navigationStack.isEmpty()) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                // pop returns the most recently pushed screen, the one shown just before the
                // current one.
                ViewNavigation previous = this.navigationStack.pop();
                Intrinsics.checkNotNullExpressionValue(previous, "navigationStack.pop()");
                showView(previous);
                AnalyticsLogger analyticsLogger = this.logger;
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("back");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                    throw null;
                }
            } else {
                AnalyticsLogger analyticsLogger = this.logger;
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("app_close");
                    // Only when the stack is empty does the default back behavior run and finish
                    // the activity.
                    super.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentViewNavigation");
            throw null;
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle bundle) {
        // Order matters here. Services come first because later steps read dataStore and logger.
        // The content view must be set before any findViewCached call. setupDrawer comes before
        // setupNewsList because showView needs articleReader, and setupNewsList before
        // handleIntent because navigateTo needs currentViewNavigation.
        super.onCreate(bundle);
        initServices();
        setContentView(R.layout.activity_news_reader);
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        setupDrawer();
        setupNewsList();
        // WhatsNew decides whether the changelog dialog appears at this start.
        if (WhatsNew.shouldShowWhatsNew(this)) {
            showChangelog();
        }
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        handleIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.news_reader, menu);
        return true;
    }

    /**
     * Handles an article intent delivered to the already running activity, the same way as one
     * received at creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // action_browser hands the page to WebViewController. action_news returns to the list
        // titled with the app name and with no share text. action_share shares the current
        // screen's text.
        switch (menuItem.getItemId()) {
            case R.id.action_browser:
                WebViewController webViewController = this.articleReader;
                if (webViewController != null) {
                    webViewController.openInBrowser();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("articleReader");
                throw null;
            case R.id.action_news:
                navigateToWithDefaults(this, MainView.NEWS_LIST, getAppName(), null, 4, null);
                return true;
            case R.id.action_share:
                shareLink();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the web view before the superclass; this needs setupDrawer to have run.
        WebViewController webViewController = this.articleReader;
        if (webViewController != null) {
            webViewController.pauseWebView();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleReader");
        throw null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Runs after each invalidateOptionsMenu from showView. The news item is hidden while the
        // list is on screen. The share and browser items show only for a non-empty share text,
        // which among this class's callers is the case for opened articles.
        if (currentMainView() == MainView.NEWS_LIST) {
            MenuItem newsItem = menu.findItem(R.id.action_news);
            Intrinsics.checkNotNullExpressionValue(newsItem, "menu.findItem(R.id.action_news)");
            newsItem.setVisible(false);
        }
        ViewNavigation viewNavigation = this.currentViewNavigation;
        if (viewNavigation != null) {
            String shareContent = viewNavigation.getShareContent();
            boolean hasShareContent = true;
            if (shareContent.length() <= 0) {
                hasShareContent = false;
            }
            MenuItem shareItem = menu.findItem(R.id.action_share);
            Intrinsics.checkNotNullExpressionValue(shareItem, "menu.findItem(R.id.action_share)");
            shareItem.setVisible(hasShareContent);
            MenuItem browserItem = menu.findItem(R.id.action_browser);
            Intrinsics.checkNotNullExpressionValue(browserItem, "menu.findItem(R.id.action_browser)");
            browserItem.setVisible(hasShareContent);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentViewNavigation");
        throw null;
    }

    @Override
    protected void onResume() {
        // Resumes the web view before the superclass; like onPause, it needs articleReader.
        WebViewController webViewController = this.articleReader;
        if (webViewController != null) {
            webViewController.resumeWebView();
            super.onResume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleReader");
        throw null;
    }

    // Rethrows checked exceptions (such as from getPackageInfo) without declaring or wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts FeedFetcher's one-argument callback to handleFeed, carrying the fetcher so the result
     * can be matched to its feed record.
     */
    private static final class FeedFetchedCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        final FeedFetcher feedFetcher;
        final NewsReaderActivity activity;

        FeedFetchedCallback(FeedFetcher feedFetcher, NewsReaderActivity activity) {
            super(1);
            this.feedFetcher = feedFetcher;
            this.activity = activity;
        }

        public final void onFeed(SyndFeed feed) {
            handleFeedAction(activity, feed, feedFetcher);
        }

        @Override
        public Object invoke(Object feed) {
            onFeed((SyndFeed) feed);
            return Unit.INSTANCE;
        }
    }

    /**
     * Function reference to MaterialDialog.dismiss, used as the changelog dialog's positive-button
     * callback.
     */
    private static final class DismissDialogAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        public static final DismissDialogAction INSTANCE = new DismissDialogAction();

        DismissDialogAction() {
            super(1, com.afollestad.materialdialogs.MaterialDialog.class, "dismiss", "dismiss()V", 0);
        }

        @Override
        public Object invoke(Object dialog) {
            dismissDialog((com.afollestad.materialdialogs.MaterialDialog) dialog);
            return Unit.INSTANCE;
        }

        public final void dismissDialog(com.afollestad.materialdialogs.MaterialDialog dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
        }
    }

    /**
     * Function passed to modifyAppConfig; it flips the UI dark-mode flag on the AppConfig it
     * receives.
     */
    private static final class DarkModeToggle extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final DarkModeToggle INSTANCE = new DarkModeToggle();

        DarkModeToggle() {
            super(1);
        }

        public final void toggle(AppConfig config) {
            Intrinsics.checkNotNullParameter(config, "$receiver");
            config.getUi().setEnableDarkMode(!config.getUi().getEnableDarkMode());
        }

        @Override
        public Object invoke(Object config) {
            toggle((AppConfig) config);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds a launcher-style intent aimed explicitly at this activity, carrying the article link
     * and title under the extra keys that handleIntent reads.
     */
    public static final class ArticleIntentBuilder {
        private ArticleIntentBuilder() {
        }

        public ArticleIntentBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Intent buildArticleIntent(String title, String link) {
            Intrinsics.checkNotNullParameter(link, "link");
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK allows starting from a context that is not an activity. CLEAR_TASK together
            // with it removes the existing task, so a new instance is created and reads the link
            // in onCreate.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("OPEN_ARTICLE_LINK_EXTRA", link);
            intent.putExtra("OPEN_ARTICLE_TITLE_EXTRA", title);
            // An explicit component, so the extras reach this activity and not some other launcher
            // activity.
            intent.setComponent(new ComponentName("at.solrabex.gamestarnewsreader", NewsReaderActivity.class.getName()));
            return intent;
        }
    }
}
