/*
 * Keeps the stored system feeds in line with the user's interests. matchingFeeds picks the default
 * feeds whose language is among the chosen languages and whose topic is chosen or always allowed.
 * syncSystemFeeds deletes stored system feeds whose URL no longer appears among those matches,
 * then passes every match to updateFeed. Feeds not flagged as system feeds are never touched.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration.Interests;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SystemFeedSync {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the single instance lives in the static
         * Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final List<AioFeed> matchingFeeds(Interests interests) {
            // GENERAL_GAMING and USER_CREATED are appended, so they are always allowed. For
            // example, interests [PC] become [PC, GENERAL_GAMING, USER_CREATED]. A duplicate entry
            // is harmless, because the list is only used with contains.
            List<PreferenceTopic> allowedTopics = CollectionsKt.plus(interests.getTopics(), PreferenceTopic.GENERAL_GAMING);
            allowedTopics = CollectionsKt.plus(allowedTopics, PreferenceTopic.USER_CREATED);

            List<AioFeed> feedsInLang = new ArrayList<>();
            for (AioFeed feed: DefaultFeeds.getDefaultFeeds()) {
                // Filters by language first. With only GERMAN chosen, English feeds such as
                // Gamespot are dropped here, before topics are checked.
                if (CollectionsKt.contains(interests.getLanguages(), feed.getLanguageTyped())) {
                    feedsInLang.add(feed);
                }
            }

            List<AioFeed> feeds = new ArrayList<>();
            for (AioFeed feed: feedsInLang) {
                if (CollectionsKt.contains(allowedTopics, feed.getTopicTyped())) {
                    feeds.add(feed);
                }
            }

            return feeds;
        }

        // Deletes stored system feeds that no longer match the interests, then stores the matching ones.
        public final void syncSystemFeeds(DataStore dataStore) {
            Intrinsics.checkNotNullParameter(dataStore, "dataStore");

            List<AioFeed> shouldBe = matchingFeeds(dataStore.getSettings().getAppConfig().getInterests());
            Iterable<AioFeed> currentFeeds = dataStore.getSettings().getAppData().getFeeds();
            List<AioFeed> systemFeeds = new ArrayList<>();

            // Only system feeds are candidates for removal, so feeds the user added are kept
            // whatever their interests.
            for (AioFeed feed: currentFeeds) {
                if (feed.isSystemFeed()) {
                    systemFeeds.add(feed);
                }
            }

            List<AioFeed> feedsForRemove = new ArrayList<>();

            for (AioFeed feed: systemFeeds) {
                boolean found = false;
                for (AioFeed feed2: shouldBe) {
                    // Matches on URL alone, not id, because the entries in shouldBe are newly
                    // built objects from DefaultFeeds.
                    if (Intrinsics.areEqual(feed2.getUrl(), feed.getUrl())) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    feedsForRemove.add(feed);
                }
            }

            // Deletes use the id of the stored feed, the only side that came from the data store.
            for (AioFeed feed2: feedsForRemove) {
                dataStore.getSettings().deleteFeed(feed2.getId());
            }

            // Every matching default is passed, including ones already stored, so updateFeed is
            // called for all of them on each sync, not just for new feeds.
            for (AioFeed feed2: shouldBe) {
                dataStore.getSettings().updateFeed(feed2);
            }
        }

    }

}
