/*
 * Shared helpers for the tests: each DataStore is built on the running application, feeds are
 * stored through its settings, RSS bodies are built by hand, and idleUntil pumps the main looper
 * until a condition holds or a deadline passes.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.setup.feeds.FeedLanguage;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the app's own store, stored feeds, RSS bodies and waiting. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Builds a new DataStore on each call. The tests still see the same data across instances,
     * because the state lives in the default store and the app's files.
     */
    static DataStore dataStore() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        return new DataStore(app, AnalyticsFactory.create(app));
    }

    /**
     * The stored feed is English, has no colour, and is neither selected nor a system feed; only
     * its enabled flag varies.
     */
    static AioFeed storeFeed(String url, String name, PreferenceTopic topic, boolean enabled) {
        AioFeed feed = new AioFeed(url, name, topic, FeedLanguage.ENGLISH, null, false, enabled, false, null);
        dataStore().getSettings().updateFeed(feed);
        return feed;
    }

    /** An RSS 2.0 body; each item is {title, link, RFC 822 date}. */
    static String rss(String[]... items) {
        // Values are appended without escaping, so titles, links and dates must not contain XML
        // special characters such as & or <.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
                + "<title>Test</title><link>http://example.com/</link><description>d</description>");
        for (String[] item : items) {
            xml.append("<item><title>").append(item[0]).append("</title><link>").append(item[1])
                    .append("</link><pubDate>").append(item[2]).append("</pubDate></item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    /** Runs the main looper until the condition holds; network callbacks arrive from other threads. */
    static void idleUntil(BooleanSupplier condition) {
        // The deadline is 120 s from now. Once it passes, the assertion fails the test with "timed
        // out".
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main-looper tasks queued so far. The sleep then gives other threads time to
            // post more work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs the tasks posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
