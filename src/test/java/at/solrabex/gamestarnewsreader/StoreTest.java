/*
 * Tests feed storage and the model rules against the default ObjectBox store, using feeds parsed
 * with ROME. persistFeed stores a parsed SyndFeed under an AioFeed, and getFeedEntries lists the
 * rows newest first, dropping repeats and limiting to enabled feeds. The other tests cover how an
 * entry picks its preview picture, its sort date, a feed's display colour, and the fallback when
 * the settings file is broken or missing. The last test checks the callback of FeedFetcher against
 * a MockWebServer.
 */
package at.solrabex.gamestarnewsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import at.solrabex.gamestarnewsreader.activity.setup.feeds.PreferenceTopic;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.accessors.FeedAccessor;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntryKt;
import at.solrabex.gamestarnewsreader.util.feed.FeedFetcher;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Builds a SyndFeed from an XML string with ROME's SyndFeedInput. Invalid XML throws, which
     * fails the calling test.
     */
    private static SyndFeed parse(String xml) throws Exception {
        return new SyndFeedInput().build(new StringReader(xml));
    }

    /**
     * Keeps the titles in list order, so the assertions check both the content and the order.
     */
    private static List<String> titles(List<FeedEntry> entries) {
        List<String> titles = new ArrayList<>();
        for (FeedEntry entry : entries) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    @Test
    public void feedAccessorStoresOneRowPerLinkAndListsNewestFirstWithoutRepeats() throws Exception {
        DataStore store = TestSupport.dataStore();
        FeedAccessor feeds = store.getFeeds();
        AioFeed feed = TestSupport.storeFeed("http://one.example/feed", "One", PreferenceTopic.PC, true);
        // Six items with six distinct links. Two items share the title "Same title", and two links
        // differ only in the scheme (https and http one.example/s).
        feeds.persistFeed(parse(TestSupport.rss(
                new String[] {"Old", "http://one.example/old", "Mon, 01 Jun 2020 10:00:00 GMT"},
                new String[] {"New", "http://one.example/new", "Wed, 03 Jun 2020 10:00:00 GMT"},
                new String[] {"Same title", "http://one.example/t1", "Tue, 02 Jun 2020 12:00:00 GMT"},
                new String[] {"Same title", "http://one.example/t2", "Tue, 02 Jun 2020 11:00:00 GMT"},
                new String[] {"Scheme", "https://one.example/s", "Tue, 02 Jun 2020 10:00:00 GMT"},
                new String[] {"Scheme again", "http://one.example/s", "Tue, 02 Jun 2020 09:00:00 GMT"})), feed);
        // Worked trace of the listing: sorted newest first, the second "Same title" (11:00) drops
        // as a repeated title, and "Scheme again" drops as a repeated link ignoring the scheme,
        // even though its title differs. With limit 3, the three newest rows are New, Same title
        // at 12:00 and Same title at 11:00; dropping the repeat leaves two.
        assertEquals(List.of("New", "Same title", "Scheme", "Old"), titles(feeds.getFeedEntries(250)));
        // the limit applies before repeats are dropped
        assertEquals(List.of("New", "Same title"), titles(feeds.getFeedEntries(3)));

        // stored again: one row per feed URL and per link; a changed entry is rewritten, an unchanged one left alone
        FeedEntry oldBefore = find("http://one.example/old");
        // The second store repeats Old unchanged and gives New a corrected title.
        feeds.persistFeed(parse(TestSupport.rss(
                new String[] {"Old", "http://one.example/old", "Mon, 01 Jun 2020 10:00:00 GMT"},
                new String[] {"New, corrected", "http://one.example/new", "Wed, 03 Jun 2020 10:00:00 GMT"})), feed);
        assertEquals(1, store.getSettings().getAppData().getFeeds().size());
        // Still six rows: storing the same links again updates the rows instead of adding new
        // ones.
        assertEquals(6, box().count());
        assertEquals("New, corrected", find("http://one.example/new").getTitle());
        // The unchanged entry keeps its local modified date, which shows it was not rewritten.
        assertEquals(oldBefore.getLocalModifiedDate(), find("http://one.example/old").getLocalModifiedDate());

        // only the enabled feeds are listed, or all of them when none is enabled
        AioFeed other = TestSupport.storeFeed("http://two.example/feed", "Two", PreferenceTopic.PC, false);
        // Other is the newest entry (4 June), but its feed is disabled, so it stays out of the
        // list while feed one is enabled.
        feeds.persistFeed(parse(TestSupport.rss(
                new String[] {"Other", "http://two.example/x", "Thu, 04 Jun 2020 10:00:00 GMT"})), other);
        assertFalse(titles(feeds.getFeedEntries(250)).contains("Other"));
        // Once no feed is enabled, every feed is listed, and Other is then first as the newest
        // entry.
        feed.setEnabled(false);
        store.getSettings().updateFeed(feed);
        assertEquals("Other", feeds.getFeedEntries(250).get(0).getTitle());
    }

    /**
     * Entries are read directly from the default store, which bypasses the accessor's sorting and
     * filtering.
     */
    private static io.objectbox.Box<FeedEntry> box() {
        return io.objectbox.BoxStore.getDefault().boxFor(FeedEntry.class);
    }

    /**
     * Linear scan over all rows. An unknown link throws an AssertionError naming the link, so the
     * test fails with that message.
     */
    private static FeedEntry find(String link) {
        for (FeedEntry entry : box().getAll()) {
            if (entry.getLink().equals(link)) {
                return entry;
            }
        }
        throw new AssertionError(link);
    }

    @Test
    public void previewPictureComesFromMediaThenEnclosureThenDescriptionThenContent() throws Exception {
        // Each item tests one step of the preference order. Item 1: the media thumbnail wins over
        // media content and the enclosure. Item 2: media content wins over the enclosure. Item 3:
        // the untyped and audio enclosures are skipped, and the image enclosure wins over the
        // description. Item 4: an img in broken HTML in the description still wins over
        // content:encoded. Item 5: a description without a picture falls back to the content. Item
        // 6: no source gives null.
        String xml = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\""
                + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>t</title><link>http://e.x/</link><description>d</description>"
                + "<item><title>1</title><link>http://e.x/1</link><media:group><media:thumbnail url=\"http://e.x/thumb.jpg\"/>"
                + "<media:content url=\"http://e.x/media.jpg\"/></media:group><enclosure url=\"http://e.x/enc.jpg\" type=\"image/jpeg\" length=\"1\"/></item>"
                + "<item><title>2</title><link>http://e.x/2</link><media:content url=\"http://e.x/media.jpg\"/>"
                + "<enclosure url=\"http://e.x/enc.jpg\" type=\"image/jpeg\" length=\"1\"/></item>"
                + "<item><title>3</title><link>http://e.x/3</link><enclosure url=\"http://e.x/untyped\" length=\"1\"/>"
                + "<enclosure url=\"http://e.x/a.mp3\" type=\"audio/mpeg\" length=\"1\"/>"
                + "<enclosure url=\"http://e.x/enc.jpg\" type=\"image/jpeg\" length=\"1\"/><description>&lt;img src=\"http://e.x/desc.jpg\"/&gt;</description></item>"
                + "<item><title>4</title><link>http://e.x/4</link><description>&lt;p&gt;broken &lt;img src=\"http://e.x/broken.jpg\"&gt;</description>"
                + "<content:encoded><![CDATA[<img src=\"http://e.x/other.jpg\"/>]]></content:encoded></item>"
                + "<item><title>5</title><link>http://e.x/5</link><description>no picture</description>"
                + "<content:encoded><![CDATA[<p><img src=\"http://e.x/content.jpg\"/></p>]]></content:encoded></item>"
                + "<item><title>6</title><link>http://e.x/6</link></item></channel></rss>";
        List<SyndEntry> entries = parse(xml).getEntries();
        // An empty feed is enough here, since only the identity of the relation target is checked.
        AioFeed feed = new AioFeed();
        String[] expected = {"http://e.x/thumb.jpg", "http://e.x/media.jpg", "http://e.x/enc.jpg",
                "http://e.x/broken.jpg", "http://e.x/content.jpg", null};
        for (int i = 0; i < expected.length; i++) {
            // Converts the entry without storing it.
            FeedEntry entry = FeedEntryKt.toEntry(entries.get(i), feed);
            assertEquals("item " + (i + 1), expected[i], entry.getPreviewPictureUrl());
            assertTrue(entry.getFeed().getTarget() == feed);
        }
    }

    @Test
    public void sortDateIsTheEarlierFeedDateElseTheLocalOne() {
        // Worked trace: with only local 3000 the result is 3000. Updated 2000 gives 2000.
        // Published 1000 gives 1000. Updated 500 then gives 500, the earlier of the two feed
        // dates, so the local date only counts when both feed dates are missing.
        FeedEntry entry = new FeedEntry();
        entry.setLocalModifiedDate(new Date(3000));
        assertEquals(new Date(3000), entry.getDateToSortBy());
        entry.setUpdatedDate(new Date(2000));
        assertEquals(new Date(2000), entry.getDateToSortBy());
        entry.setPublishedDate(new Date(1000));
        assertEquals(new Date(1000), entry.getDateToSortBy());
        entry.setUpdatedDate(new Date(500));
        assertEquals(new Date(500), entry.getDateToSortBy());
    }

    @Test
    public void displayColourIsTheOwnThenTheTopicsThenOneFromTheUrl() {
        // Worked trace: the own colour 0xFF123456 wins; without it the XBOX topic colour is used;
        // without a topic the colour is derived from the URL. The same URL with another name gives
        // the same colour, and a different URL gives a different one.
        AioFeed feed = new AioFeed("http://c.example/feed", "C", PreferenceTopic.XBOX, null, 0xFF123456, false, true, false, null);
        assertEquals(0xFF123456, feed.getDisplayColor());
        feed.setColorIndicator(null);
        assertEquals(PreferenceTopic.XBOX.getColor(), feed.getDisplayColor());
        feed.setTopic(null);
        int derived = feed.getDisplayColor();
        assertEquals(derived, new AioFeed("http://c.example/feed", "other", null, null, null, false, true, false, null).getDisplayColor());
        assertNotEquals(derived, new AioFeed("http://d.example/feed", "C", null, null, null, false, true, false, null).getDisplayColor());
    }

    @Test
    public void settingsAreSavedAndABrokenOrMissingFileGivesTheDefaults() throws Exception {
        // A Java lambda for a Kotlin function returning Unit has to return Unit.INSTANCE itself.
        TestSupport.dataStore().getSettings().modifyAppConfig(config -> {
            config.getUi().setEnableDarkMode(true);
            return Unit.INSTANCE;
        });
        assertTrue(TestSupport.dataStore().getSettings().getAppConfig().getUi().getEnableDarkMode());
        // Overwrites the stored UI settings file with invalid JSON. The next read is then expected
        // to give the defaults, so dark mode is off again.
        File file = new File(ApplicationProvider.<MainApplication>getApplicationContext().getFilesDir(), "ui_settings.json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("{ not json");
        }
        assertFalse(TestSupport.dataStore().getSettings().getAppConfig().getUi().getEnableDarkMode());
        // The store is created while the broken file still exists and is read after the file is
        // deleted, so the missing-file case is checked on an existing DataStore.
        DataStore store = TestSupport.dataStore();
        assertTrue(file.delete());
        assertFalse(store.getSettings().getAppConfig().getUi().getEnableDarkMode());
        assertTrue(store.getSettings().getAppConfig().getInterests().getTopics().isEmpty());
    }

    /**
     * Fetches one URL and waits for the callback. A null feed becomes the marker "no feed",
     * because the queue cannot hold null.
     */
    private static Object fetchResult(String url) throws Exception {
        // The capacity is 1, so a second callback would throw from add on the callback's thread.
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
        new FeedFetcher(new AioFeed(url, "F", null, null, null, false, true, false, null), new OkHttpClient())
                .fetch(feed -> {
                    results.add(feed == null ? "no feed" : feed);
                    return Unit.INSTANCE;
                });
        // Waits at most 120 s. If the callback never runs, poll returns null and the next
        // assertion fails.
        Object result = results.poll(120, TimeUnit.SECONDS);
        assertTrue(result != null);
        return result;
    }

    @Test
    public void feedFetcherReportsNoFeedOnEveryFailure() throws Exception {
        // The server answers the enqueued responses in order: the HTML page yields no feed, and
        // the RSS body yields one entry.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<html><body>not a feed</body></html>"));
        server.enqueue(new MockResponse().setBody(TestSupport.rss(new String[] {"A", "http://e.x/a", "Tue, 02 Jun 2020 10:00:00 GMT"})));
        server.start();
        assertEquals("no feed", fetchResult(server.url("/page").toString()));
        assertEquals(1, ((SyndFeed) fetchResult(server.url("/feed").toString())).getEntries().size());
        // After shutdown the connection fails, and a malformed URL fails before any request. Both
        // failures are still reported through the callback as no feed.
        server.shutdown();
        assertEquals("no feed", fetchResult(server.url("/feed").toString()));
        assertEquals("no feed", fetchResult("not a url"));
    }
}
