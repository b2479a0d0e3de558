/*
 * Robolectric tests of NewsReaderActivity, fed by a local MockWebServer that answers with RSS
 * built by TestSupport.rss. Most tests store a feed pointing at the server, start the reader and
 * wait until the list holds both entries. They then click rows, menu items and drawer entries, and
 * check the started intents, the web view's last URL and the current MainView. A feed at an
 * unreachable address supplies the load-failure case. The server is started before each test and
 * shut down after it.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.about.AboutActivity;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity.MainView;
import at.solrabex.gamestarnewsreader.activity.settings.SettingsActivity;
import at.solrabex.gamestarnewsreader.activity.setup.SetupActivity;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;

import com.afollestad.materialdialogs.MaterialDialog;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Loopback port 1 serves as a feed whose load fails, so the reader shows its could-not-load
     * message.
     */
    private static final String UNREACHABLE = "http://127.0.0.1:1/feed";
    private final MockWebServer server = new MockWebServer();
    private NewsReaderActivity reader;

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A stored feed with two entries of the same day on the local server, listed by the reader. */
    private ActivityController<NewsReaderActivity> startReaderWithFeed(Intent intent) {
        // The server queues a single response for the one feed. The entries are listed older first
        // and two hours apart on the same day, so the newest-first order and the single shared
        // date header come from the reader itself.
        server.enqueue(new MockResponse().setBody(TestSupport.rss(
                new String[] {"Older", "https://example.com/a", "Tue, 02 Jun 2020 08:00:00 GMT"},
                new String[] {"Newest", "https://example.com/b", "Tue, 02 Jun 2020 10:00:00 GMT"})));
        TestSupport.storeFeed(server.url("/feed").toString(), "Test Feed", PreferenceTopic.PC, true);
        // A null intent starts the reader as the launcher would; the article test passes its own
        // intent here.
        ActivityController<NewsReaderActivity> controller = intent == null
                ? Robolectric.buildActivity(NewsReaderActivity.class).setup()
                : Robolectric.buildActivity(NewsReaderActivity.class, intent).setup();
        reader = controller.get();
        ListView list = reader.findViewById(ViewIds.newsList);
        // The fetch runs asynchronously, so the test waits until both entries are in the list.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        return controller;
    }

    private View row(int position) {
        ListView list = reader.findViewById(ViewIds.newsList);
        // Builds a fresh row view from the adapter, which works even for rows that are not laid
        // out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private boolean menuItemVisible(int id) {
        // Invalidating and idling makes the activity prepare the menu again, so the toolbar menu
        // reflects the current view before the item is read.
        reader.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) reader.findViewById(ViewIds.toolbar)).getMenu();
        return menu.findItem(id).isVisible();
    }

    private Intent nextStarted() {
        return shadowOf(reader).getNextStartedActivity();
    }

    private String sharedText() {
        // Sharing goes through a chooser, and the text sits in the wrapped intent. Each call
        // consumes the next started activity, so calls must match the order of the clicks.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private String webViewUrl() {
        return shadowOf((WebView) reader.findViewById(ViewIds.webView)).getLastLoadedUrl();
    }

    @Test
    public void listsTheFetchedEntriesNewestFirstAndNamesAFailingFeed() {
        TestSupport.storeFeed(UNREACHABLE, "Broken Feed", PreferenceTopic.XBOX, true);
        startReaderWithFeed(null);
        View first = row(0);
        assertEquals("Newest", text(first, ViewIds.title_text));
        // The row label joins the feed name and its topic.
        assertEquals("Test Feed - PC", text(first, ViewIds.listItemfeedName));
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.listItemDateContainer).getVisibility());
        // The colour bar shows the feed's topic colour through the FrameLayout's foreground.
        assertEquals(PreferenceTopic.PC.getColor(),
                ((ColorDrawable) ((FrameLayout) first.findViewById(ViewIds.colorIndicator)).getForeground()).getColor());
        // the same day has one header only
        assertEquals(View.GONE, row(1).findViewById(ViewIds.listItemDateContainer).getVisibility());
        // A one-element array lets the lambda hand out the text. The snackbar appears only once
        // the failing load has ended, so the test waits for it.
        String[] snackbar = {null};
        TestSupport.idleUntil(() -> {
            TextView message = reader.findViewById(com.google.android.material.R.id.snackbar_text);
            snackbar[0] = message == null ? null : message.getText().toString();
            return snackbar[0] != null;
        });
        assertEquals(reader.getString(R.string.could_not_load_url, "Broken Feed"), snackbar[0]);
    }

    @Test
    public void tappingARowShowsTheArticleWithItsActionsAndBackOrNewsReturnToTheList() {
        startReaderWithFeed(null);
        // While the list is shown, the article actions stay hidden.
        assertFalse(menuItemVisible(R.id.action_share));
        assertFalse(menuItemVisible(R.id.action_browser));
        assertFalse(menuItemVisible(R.id.action_news));

        row(0).findViewById(ViewIds.listItemContent).performClick();
        assertEquals("https://example.com/b", webViewUrl());
        assertEquals(MainView.NEWS_VIEWER, reader.currentMainView());
        assertTrue(menuItemVisible(R.id.action_share));
        assertTrue(menuItemVisible(R.id.action_browser));
        shadowOf(reader).clickMenuItem(R.id.action_share);
        assertEquals("Newest\nhttps://example.com/b", sharedText());
        shadowOf(reader).clickMenuItem(R.id.action_browser);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/b", browser.getDataString());

        reader.onBackPressed();
        assertEquals(MainView.NEWS_LIST, reader.currentMainView());
        assertEquals("about:blank", webViewUrl());

        row(0).findViewById(ViewIds.listItemContent).performClick();
        // The news menu item returns from an article to the list as well.
        shadowOf(reader).clickMenuItem(R.id.action_news);
        assertEquals(MainView.NEWS_LIST, reader.currentMainView());
        // the list left for the article is still on the view stack; after it, back closes the reader
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void rowButtonsOpenTheBrowserShareAndEditTheFeed() {
        startReaderWithFeed(null);
        View first = row(0);
        // The row buttons act on the row's own entry without opening the article first.
        first.findViewById(ViewIds.openInBrowserButton).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/b", browser.getDataString());
        first.findViewById(ViewIds.shareButton).performClick();
        assertEquals("https://example.com/b", sharedText());
        first.findViewById(ViewIds.feedSettingsButton).performClick();
        Intent settings = nextStarted();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        long feedId = TestSupport.dataStore().getSettings().getAppData().getFeeds().get(0).getId();
        // The feed id reaches the settings screen under the feed_id extra, which SettingsActivity
        // uses to open that feed's editor directly.
        assertEquals(feedId, settings.getLongExtra("feed_id", -1));
    }

    @Test
    public void drawerItems() {
        // Only a failing feed is stored; the drawer checks need no entries.
        TestSupport.storeFeed(UNREACHABLE, "Feed", PreferenceTopic.PC, true);
        reader = Robolectric.buildActivity(NewsReaderActivity.class).setup().get();
        // back with the drawer open only closes the drawer
        DrawerLayout drawer = reader.findViewById(ViewIds.drawerLayout);
        drawer.openDrawer(android.view.Gravity.START, false);
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertEquals("3.1.0", text(reader.getWindow().getDecorView(), ViewIds.versionHeader));

        reader.findViewById(ViewIds.shareAppItem).performClick();
        assertTrue(sharedText().contains(reader.getString(R.string.app_name)));
        reader.findViewById(ViewIds.aboutItem).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        reader.findViewById(ViewIds.feedSettingsItem).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening feed settings finishes the reader; SettingsActivity starts it again when the
        // user backs out of the feed list.
        assertTrue(reader.isFinishing());
        reader.findViewById(ViewIds.preferencesItem).performClick();
        assertEquals(SetupActivity.class.getName(), nextStarted().getComponent().getClassName());

        reader.findViewById(ViewIds.darkModeItem).performClick();
        // The dark mode item both stores the choice and switches the app-wide night mode.
        assertTrue(TestSupport.dataStore().getSettings().getAppConfig().getUi().getEnableDarkMode());
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES,
                androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void whatsNewShowsOnceAfterAnUpdate() {
        TestSupport.storeFeed(UNREACHABLE, "Feed", PreferenceTopic.PC, true);
        // A first start, with no version remembered, shows no what's-new dialog.
        Robolectric.buildActivity(NewsReaderActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // Writing an older version under the reader's preference key makes the next start look
        // like the first one after an update.
        ApplicationProvider.getApplicationContext()
                .getSharedPreferences("activity.newsreader.NewsReaderActivity", 0)
                .edit().putString("LAST_DISPLAYED_VERSION", "3.0.5").commit();
        NewsReaderActivity updated = Robolectric.buildActivity(NewsReaderActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // once: the new version is remembered
        assertFalse(WhatsNew.shouldShowWhatsNew(updated));
    }

    @Test
    public void anArticleIntentOpensOnlyWebLinks() {
        // The article intent opens the reader straight on the article view, with the list loaded
        // behind it.
        Intent article = NewsReaderActivity.Companion.buildArticleIntent("Title", "https://example.com/x");
        ActivityController<NewsReaderActivity> controller = startReaderWithFeed(article);
        assertEquals("https://example.com/x", webViewUrl());
        assertEquals(MainView.NEWS_VIEWER, reader.currentMainView());
        // A non-web scheme is ignored, and the article on screen stays.
        controller.newIntent(NewsReaderActivity.Companion.buildArticleIntent("Title", "ftp://example.com/y"));
        assertEquals("https://example.com/x", webViewUrl());
        // The scheme check ignores case, and a missing title does not block opening.
        controller.newIntent(NewsReaderActivity.Companion.buildArticleIntent(null, "HTTP://example.com/z"));
        assertEquals("HTTP://example.com/z", webViewUrl());
    }
}
