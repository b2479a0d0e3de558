/*
 * Checks what the app start leaves behind and how setupDatabase migrates stored data according to
 * the stored database version, all under Robolectric. The first two tests read the state right
 * after start: the stored version, the default BoxStore, the night mode and the first-run redirect
 * to setup. The migration test shares one store across its steps: the helpers create feeds and
 * entries, and restartStoreAt rewrites the stored version and runs setupDatabase again. Each step
 * therefore sees the rows the earlier steps left behind, so the steps must stay in this order.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.activity.setup.SetupActivity;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.DataStoreKt;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;

import io.objectbox.BoxStore;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * ApplicationProvider returns the running application. The assignment fails with a
     * ClassCastException if that application is not a MainApplication.
     */
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void startSetsUpTheStoreAndTheTheme() {
        // After a start, the stored version is expected to be 65. The default of -1 makes a
        // missing key fail the assertion instead of passing by chance.
        assertEquals(65, DataStoreKt.getAppSharedPreferences(app).getInt(DataStore.KEY_DATABASE_VERSION, -1));
        // Uses == on purpose: the database connection must be the same instance as the default
        // store, not just an equal one.
        assertTrue(BoxStore.getDefault() == DataStoreKt.getDatabaseConnection(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstRunOpensSetupAndClosesTheReader() {
        // setup() drives the activity through create, start and resume. On a first run the reader
        // is expected to finish itself during these steps.
        ActivityController<NewsReaderActivity> reader = Robolectric.buildActivity(NewsReaderActivity.class).setup();
        assertTrue(reader.get().isFinishing());
        // Returns the intent the activity started. If nothing was started it is null, and the next
        // line fails with a NullPointerException.
        Intent next = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Runs setupDatabase again, as a later start would, with the given stored version. */
    private void restartStoreAt(int version) {
        // Uses commit() rather than apply() so that the value is on disk before setupDatabase
        // reads it.
        DataStoreKt.getAppSharedPreferences(app).edit().putInt(DataStore.KEY_DATABASE_VERSION, version).commit();
        // The default store has to be closed and forgotten first; otherwise setupDatabase could
        // not build a new default store.
        TestMainApplication.closeDefaultStore();
        DataStoreKt.setupDatabase(app, AnalyticsFactory.create(app));
    }

    /**
     * Stores a feed whose URL doubles as its name, with topic PC, no language and no colour,
     * always enabled, with the given selected and system flags.
     */
    private static AioFeed feed(String url, boolean selected, boolean systemFeed) {
        // The positional arguments are url, name, topic, language, colour, selected, enabled,
        // systemFeed, and a final null.
        AioFeed feed = new AioFeed(url, url, PreferenceTopic.PC, null, null, selected, true, systemFeed, null);
        TestSupport.dataStore().getSettings().updateFeed(feed);
        return feed;
    }

    /**
     * Stores one entry for the feed. Its link is built from the feed's id, so entries of different
     * feeds get different links; the feed must already be stored.
     */
    private static void storeEntry(AioFeed feed) {
        FeedEntry entry = new FeedEntry();
        entry.setLink("http://example.com/" + feed.getId());
        entry.setPublishedDate(new Date());
        // Links the entry to its feed through the ToOne relation before the put.
        entry.getFeed().setTarget(feed);
        BoxStore.getDefault().boxFor(FeedEntry.class).put(entry);
    }

    /**
     * Counts every row of the given entity in the default store, whichever feed it belongs to.
     */
    private static long count(Class<?> type) {
        return BoxStore.getDefault().boxFor(type).count();
    }

    @Test
    public void setupDatabaseMigratesByStoredVersion() {
        // 65: nothing changes
        AioFeed userFeed = feed("http://user.example/", false, false);
        storeEntry(userFeed);
        // Version 65 is the current one, so the user feed and its entry both survive unchanged.
        restartStoreAt(65);
        assertEquals(1, count(AioFeed.class));
        assertEquals(1, count(FeedEntry.class));

        // another version: the system feeds are synced (no interests: stale system feeds go)
        feed("http://stale.example/", true, true);
        // With version 60 the system feeds are synced; with no interests set, the stale system
        // feed is removed. The user feed and its entry stay, and the stored version is brought to
        // 65.
        restartStoreAt(60);
        List<AioFeed> feeds = TestSupport.dataStore().getSettings().getAppData().getFeeds();
        assertEquals(1, feeds.size());
        assertEquals("http://user.example/", feeds.get(0).getUrl());
        assertEquals(1, count(FeedEntry.class));
        assertEquals(65, DataStoreKt.getAppSharedPreferences(app).getInt(DataStore.KEY_DATABASE_VERSION, -1));

        // 55 and lower: selected becomes enabled, disabled feeds are dropped
        feed("http://selected.example/", true, false);
        // With version 55, enabled is taken from selected, and feeds left disabled are dropped. So
        // user.example (selected false) is removed, while selected.example (selected true) is kept
        // and becomes enabled.
        restartStoreAt(55);
        feeds = TestSupport.dataStore().getSettings().getAppData().getFeeds();
        assertEquals(1, feeds.size());
        assertEquals("http://selected.example/", feeds.get(0).getUrl());
        assertTrue(feeds.get(0).isEnabled());

        // no version: the entries are cleared
        storeEntry(feeds.get(0));
        // -1 stands for no stored version. The test expects every entry to be cleared and 65 to be
        // written.
        restartStoreAt(-1);
        assertEquals(0, count(FeedEntry.class));
        assertEquals(65, DataStoreKt.getAppSharedPreferences(app).getInt(DataStore.KEY_DATABASE_VERSION, -1));
    }
}
