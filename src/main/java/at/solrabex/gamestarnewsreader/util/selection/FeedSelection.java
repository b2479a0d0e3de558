package at.solrabex.gamestarnewsreader.util.selection;

import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;

import java.util.ArrayList;
import java.util.List;

public final class FeedSelection {
    private List<AioFeed> feeds;

    public FeedSelection(List<AioFeed> allFeeds) {
        feeds = allFeeds;
    }

    public final List<AioFeed> getFeeds() {
        return feeds;
    }

    public final List<AioFeed> getEnabledFeedsOrAll() {
        List<AioFeed> enabledFeeds = new ArrayList<>();
        for (AioFeed feed : feeds) {
            if (feed.isEnabled()) {
                enabledFeeds.add(feed);
            }
        }
        // Falls back to every feed when none is enabled, so an empty result only comes from an
        // empty list.
        return enabledFeeds.isEmpty() ? feeds : enabledFeeds;
    }
}
