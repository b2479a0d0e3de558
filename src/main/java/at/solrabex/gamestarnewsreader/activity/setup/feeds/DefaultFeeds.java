/*
 * Builds the built-in catalogue of system feeds, one publisher group at a time. Each group hands
 * its freshly constructed feeds to prepareFeeds, which marks them as system feeds, enables them,
 * and stamps them with that publisher's legal or about page URL and a language. getDefaultFeeds
 * then appends each group in turn to a new ArrayList. Every call creates new AioFeed objects, so
 * callers can change them without affecting later calls. SystemFeedSync filters this list by the
 * user's languages and topics and matches entries to stored feeds by URL.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;

import java.util.ArrayList;
import java.util.List;

public final class DefaultFeeds {

    /**
     * Mutates each passed feed in place rather than copying it, then returns the same objects as a
     * List for addAll to append. A null language leaves whatever language the constructor gave the
     * feed, though every caller here passes one. With no feeds the loop is skipped and an empty
     * list is returned.
     */
    private static List<AioFeed> prepareFeeds(
            FeedLanguage language, String aboutThePublisherUrl, AioFeed... feeds) {
        for (AioFeed feed : feeds) {
            feed.setSystemFeed(true);
            feed.setEnabled(true);
            feed.setAboutThePublisherUrl(aboutThePublisherUrl);
            if (language != null)
                feed.setLanguage(language.name());
        }

        return kotlin.collections.ArraysKt.toList(feeds);
    }

    /**
     * Group order decides list order, for example the three GameStar feeds come first and
     * Computerbase last. The list holds 24 feeds in total across 12 groups.
     */
    public static final ArrayList<AioFeed> getDefaultFeeds() {
        ArrayList<AioFeed> feeds = new ArrayList<>();

        // A group shares one publisher URL and one language, so feeds from the same publisher that
        // differ in language need separate prepareFeeds calls.
        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://www.gamestar.de/impressum/",
                new AioFeed("https://www.gamestar.de/news/rss/news.rss", "GameStar News", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.gamestar.de/hardware/rss/hardware-tests.rss", "GameStar Hardware-Tests", PreferenceTopic.HARDWARE, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.youtube.com/feeds/videos.xml?channel_id=UC6C1dyHHOMVIBAze8dWfqCw", "GameStar Youtube", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null)
                ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://www.gamepro.de/impressum/",
                new AioFeed("https://www.gamepro.de/rss/gpnews.rss", "GamePro News", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.gamepro.de/rss/playstation.rss", "GamePro PlayStation", PreferenceTopic.PLAYSTATION, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.gamepro.de/rss/xbox.rss", "GamePro Xbox", PreferenceTopic.XBOX, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.gamepro.de/rss/nintendo.rss", "GamePro Nintendo", PreferenceTopic.NINTENDO, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.youtube.com/feeds/videos.xml?channel_id=UCntoWF9bnR4aXgJ9B443-Rw", "GamePro Youtube", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://de.ign.com/ign-deutschland/71978/page/impressum",
                new AioFeed("http://feeds.feedburner.com/ign/pc-articles", "IGN PC Articles", PreferenceTopic.PC, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://www.gamespot.com/about/",
                new AioFeed("https://www.gamespot.com/feeds/game-news", "Gamespot", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null)
        ));

        // Eurogamer's YouTube feed is tagged ENGLISH, while the Eurogamer RSS feeds below share
        // the same publisher URL but are GERMAN. That is why the same publisher appears in two
        // groups.
        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://www.eurogamer.de/policies?view=impressum",
                new AioFeed("https://www.youtube.com/feeds/videos.xml?channel_id=UCciKycgzURdymx-GRSY2_dA", "Eurogamer Youtube", PreferenceTopic.GENERAL_GAMING, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://www.eurogamer.de/policies?view=impressum",
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=XBOX", "Eurogamer Xbox", PreferenceTopic.XBOX, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=SWITCH", "Eurogamer Switch", PreferenceTopic.NINTENDO, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=PS5", "Eurogamer Playstation", PreferenceTopic.PLAYSTATION, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=PC", "Eurogamer PC", PreferenceTopic.PC, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=HARDWARE", "Eurogamer Hardware", PreferenceTopic.HARDWARE, null, null, false, false, false, null, 504, null),
                new AioFeed("https://www.eurogamer.de/?format=rss&platform=MOBILE", "Eurogamer Mobile", PreferenceTopic.MOBILE, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://torrentfreak.com/contact/",
                new AioFeed("https://feeds.feedburner.com/Torrentfreak", "Torrentfreak", PreferenceTopic.COPYRIGHT, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://www.eff.org/about/contact",
                new AioFeed("https://www.eff.org/rss/updates.xml", "Electronic Frontier Foundation", PreferenceTopic.COPYRIGHT, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://t3n.de/impressum/",
                new AioFeed("https://t3n.de/rss.xml", "T3n", PreferenceTopic.INNOVATION, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.ENGLISH,
                "https://www.pocketgamer.com/pages/about/",
                new AioFeed("https://www.pocketgamer.com/rss/", "Pocket Gamer", PreferenceTopic.MOBILE, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://www.wooco.de/impressum/",
                new AioFeed("https://www.wooco.de/mobile/feed/", "Wooco", PreferenceTopic.MOBILE, null, null, false, false, false, null, 504, null)
        ));

        feeds.addAll(prepareFeeds(
                FeedLanguage.GERMAN,
                "https://www.computerbase.de/impressum/",
                new AioFeed("https://www.computerbase.de/rss/news.xml", "Computerbase", PreferenceTopic.HARDWARE, null, null, false, false, false, null, 504, null)
        ));

        // SystemFeedSync identifies feeds by URL, so a new entry needs a URL not used by any other
        // entry. Changing an existing URL makes the sync delete the stored feed and add a new one.
        return feeds;
    }
}
