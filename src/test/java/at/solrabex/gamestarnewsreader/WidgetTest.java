/*
 * Tests the home-screen widget, its list factory, how push messages reach the app's messaging
 * service, analytics logging and the changelog views. WidgetHost replaces AppWidgetManager through
 * @Config. It keeps each widget's last full RemoteViews and applies partial updates only to the
 * shown view, so rebuilt can check that the full views alone keep the widget working. logged
 * searches Robolectric's captured log, and the analytics, receiver and messaging checks rely on
 * it.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.about.AboutActivity;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.services.MyFirebaseMessagingService;
import at.solrabex.gamestarnewsreader.shared.changelog.ChangelogView;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;
import at.solrabex.gamestarnewsreader.widget.FeedListViewFactory;
import at.solrabex.gamestarnewsreader.widget.NewsPreviewWidget;

import com.rometools.rome.io.SyndFeedInput;

import io.objectbox.BoxStore;

import java.io.StringReader;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.WidgetHost.class)
public class WidgetTest {
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    /**
     * A home screen as Android's: it keeps each widget's last full views, and rebuilds the widget
     * from them (after a restart or rotation); a partial update changes only the shown views.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Holds only full updates, one per widget id; a later full update replaces the earlier
         * one.
         */
        private final Map<Integer, RemoteViews> stored = new HashMap<>();

        @Implementation
        protected void updateAppWidget(int id, RemoteViews views) {
            // Recorded before the shadow's own handling, so rebuilt always sees the latest full
            // views.
            stored.put(id, views);
            super.updateAppWidget(id, views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int id, RemoteViews views) {
            // Reapplies the partial views onto the currently shown view and leaves stored
            // untouched, just as a home screen would lose them on a rebuild.
            views.reapply(ApplicationProvider.getApplicationContext(), getViewFor(id));
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) {
                partiallyUpdateAppWidget(id, views);
            }
        }

        /**
         * Inflates the stored full views into a fresh parent. It throws a NullPointerException if
         * no full update was ever made for the id.
         */
        View rebuilt(int id) {
            Context context = ApplicationProvider.getApplicationContext();
            return stored.get(id).apply(context, new FrameLayout(context));
        }
    }

    /**
     * True if any captured log message contains the text; entries without a message are skipped.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void widgetUpdateBuildsItsViewsAndRefreshFetchesTheFeeds() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(TestSupport.rss(
                new String[] {"Headline", "https://example.com/w", "Tue, 02 Jun 2020 10:00:00 GMT"})));
        server.start();
        // The feed points at the mock server, so the refresh started by the widget fetches the
        // enqueued RSS body.
        TestSupport.storeFeed(server.url("/feed").toString(), "Widget Feed", PreferenceTopic.PC, true);
        WidgetHost widgets = (WidgetHost) shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget triggers its first update, which is expected to show the refresh in
        // progress.
        int id = widgets.createWidget(NewsPreviewWidget.class, R.layout.news_preview_widget);
        View view = widgets.getViewFor(id);
        // refreshing: the progress replaces the button until the last feed has reported
        assertEquals(View.GONE, view.findViewById(R.id.widget_refreshButton).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_refreshProgress).getVisibility());
        assertTrue(view.findViewById(R.id.widget_launcherIcon).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.scrollToTheTopButton).hasOnClickListeners());
        // Waits until the fetched item has been stored as the one entry.
        TestSupport.idleUntil(() -> BoxStore.getDefault().boxFor(FeedEntry.class).count() == 1);
        // Advances the main-looper clock by one second and runs the tasks that fall due, so the
        // widget's final update can land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_refreshButton).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.widget_refreshProgress).getVisibility());
        server.shutdown();

        NewsPreviewWidget provider = new NewsPreviewWidget();
        // The action string and the appWidgetId extra select the scroll handling, which logs
        // widget_scroll_to_top.
        provider.onReceive(app, new Intent("scroll_to_top").putExtra("appWidgetId", id));
        assertTrue(logged("widget_scroll_to_top"));
        // the refresh and the scroll leave the widget's own views whole
        assertTrue(widgets.rebuilt(id).findViewById(R.id.widget_refreshButton).hasOnClickListeners());
        // Enabling and disabling only log events here; the test checks both messages together.
        provider.onEnabled(app);
        provider.onDisabled(app);
        assertTrue(logged("widget_enabled") && logged("widget_disabled"));
    }

    @Test
    public void widgetListShowsTheStoredEntries() throws Exception {
        AioFeed feed = TestSupport.storeFeed("http://127.0.0.1:1/feed", "Feed", PreferenceTopic.PC, true);
        // The entries are stored directly, so no fetch is needed for this test.
        TestSupport.dataStore().getFeeds().persistFeed(new SyndFeedInput().build(new StringReader(TestSupport.rss(
                new String[] {"First", "https://example.com/1", "Tue, 02 Jun 2020 10:00:00 GMT"},
                new String[] {"Second", "https://example.com/2", "Mon, 01 Jun 2020 10:00:00 GMT"}))), feed);
        FeedListViewFactory factory = new FeedListViewFactory(app, 1);
        // the widget host asks for the data off the main thread, where images load synchronously
        Thread loader = new Thread(factory::onDataSetChanged);
        // The loading work runs on its own thread, and join waits at most 120 s before the counts
        // are checked.
        loader.start();
        loader.join(120_000);
        assertEquals(2, factory.getCount());
        // Applying with a null parent inflates the loading row on its own, so its headline text
        // can be read.
        assertEquals(app.getString(R.string.widget_list_item_loading),
                ((TextView) factory.getLoadingView().apply(app, null).findViewById(R.id.widget_newsHeadLine)).getText().toString());
        // The first row is First because it is the newer entry (2 June against 1 June).
        View row = factory.getViewAt(0).apply(app, null);
        assertEquals("First", ((TextView) row.findViewById(R.id.widget_newsHeadLine)).getText().toString());
    }

    @Test
    public void pushMessagesReachTheAppsMessagingService() {
        // Looks up the services in the app's package that handle the messaging action. The app's
        // own service must be the first match.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Delivers a fake push message; the test passes as long as handling it does not throw.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1").putExtra("key", "value"));
    }

    @Test
    public void loggingReachesLogcat() {
        // Pair's toString gives "(key, value)", so the logged line is expected to read
        // "test_event: (key, value)".
        AnalyticsFactory.create(app).logEvent("test_event", new Pair<>("key", "value"));
        assertTrue(logged("test_event: (key, value)"));
        AnalyticsFactory.logException(new IllegalStateException("test failure"));
        assertTrue(logged("test failure"));
    }

    @Test
    public void changelogViewsListEveryRelease() {
        // The number of releases from WhatsNew is the expected row count for both views.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int releases = WhatsNew.buildReleaseNotes(about).size();
        // The flat layout holds one child per release, and the first child's text must match that
        // string resource.
        LinearLayout flat = about.findViewById(ViewIds.change_log_content);
        assertEquals(releases, flat.getChildCount());
        assertEquals(about.getString(R.string.v3_1_0_app_icon),
                ((TextView) flat.getChildAt(0).findViewById(ViewIds.changeEntryText)).getText().toString());
        // The dialog variant shows the same releases through a ListView adapter instead of child
        // views.
        ListView dialogList = new ChangelogView(about).findViewById(ViewIds.change_log_content);
        assertEquals(releases, dialogList.getAdapter().getCount());
    }
}
