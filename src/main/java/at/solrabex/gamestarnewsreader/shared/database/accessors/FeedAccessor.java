/*
 * Saves parsed RSS/Atom feeds and their entries into the ObjectBox store, and reads back the
 * newest entries of the enabled feeds. persistFeed converts the raw entries, stores the feed
 * record and then the entries in separate transactions, and finally passes the converted entries
 * to the optional change listener. Feeds are matched to stored rows by URL and entries by link,
 * both ignoring case, so a refetch overwrites rows instead of duplicating them, and an unchanged
 * entry is not rewritten. getFeedEntries filters by feed id, sorts newest first and then drops
 * repeated titles and links.
 */
package at.solrabex.gamestarnewsreader.shared.database.accessors;

import android.content.Context;

import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.DataStoreKt;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed_;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntryKt;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry_;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.feed.synd.SyndImage;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedAccessor {
    private final Context context;
    private final DataStore dataStore;
    /**
     * Optional callback that receives the entries converted by each persistFeed call; when it is
     * null, nobody is notified.
     */
    private Function1<? super List<FeedEntry>, Unit> feedEntryChangeListener;

    public FeedAccessor(Context context, DataStore dataStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.context = context;
        this.dataStore = dataStore;
    }

    /**
     * Treats null (no match was found) and id 0 (never stored) alike as absent.
     */
    private final boolean entryExistsInDb(FeedEntry feedEntry) {
        return feedEntry != null && feedEntry.getId() != 0;
    }

    // Reuses the id of a stored feed with the same URL, so the put replaces it.
    private final void storeAndUpdateUnique(Box<AioFeed> feedBox, AioFeed aioFeed) {
        QueryBuilder<AioFeed> builder = feedBox.query();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        builder.equal(AioFeed_.url, aioFeed.getUrl(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<AioFeed> query = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(query, "builder.build()");
        AioFeed storedFeed = query.findFirst();
        // Id 0 makes ObjectBox insert a new row, while a matched id makes the put overwrite that
        // row; for example, a stored feed with id 5 whose URL differs only in case is replaced and
        // keeps id 5.
        aioFeed.setId(storedFeed != null ? storedFeed.getId() : 0L);
        feedBox.put(aioFeed);
    }

    /**
     * Looks up a stored entry by link, ignoring case; a match is rewritten only if its content
     * changed, and otherwise the entry is inserted as new.
     */
    private final void storeAndUpdateUnique(Box<FeedEntry> feedEntryBox, FeedEntry feedEntry) {
        QueryBuilder<FeedEntry> builder = feedEntryBox.query();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        builder.equal(FeedEntry_.link, feedEntry.getLink(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<FeedEntry> query = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(query, "builder.build()");
        FeedEntry storedEntry = query.findFirst();
        if (entryExistsInDb(storedEntry)) {
            Intrinsics.checkNotNull(storedEntry);
            updateIfChanged(feedEntry, storedEntry, feedEntryBox);
        } else {
            feedEntryBox.put(feedEntry);
        }
    }

    private final void storeFeedInDB(AioFeed feed) throws Exception {
        final BoxStore dbConnection = DataStoreKt.getDatabaseConnection(this.context);
        // callInTx runs the block in one write transaction and rethrows any exception from it,
        // which persistFeed then catches.
        dbConnection.<Unit>callInTx(new Callable<Unit>() {
            public final void storeFeed() {
                Box<AioFeed> feedBox = dbConnection.boxFor(AioFeed.class);
                Intrinsics.checkExpressionValueIsNotNull(feedBox, "boxFor(clazz.java)");
                FeedAccessor.this.storeAndUpdateUnique(feedBox, feed);
            }

            @Override
            public Unit call() {
                storeFeed();
                return Unit.INSTANCE;
            }
        });
    }

    private final void storeInDB(List<FeedEntry> entries) throws Exception {
        final BoxStore dbConnection = DataStoreKt.getDatabaseConnection(this.context);
        // All entries are written in a single transaction, so an exception on any one entry aborts
        // the whole batch.
        dbConnection.<Unit>callInTx(new Callable<Unit>() {
            public final void storeEntries() {
                Box<FeedEntry> feedEntryBox = dbConnection.boxFor(FeedEntry.class);
                Intrinsics.checkExpressionValueIsNotNull(feedEntryBox, "boxFor(clazz.java)");
                for (FeedEntry feedEntry : entries) {
                    FeedAccessor.this.storeAndUpdateUnique(feedEntryBox, feedEntry);
                }
            }

            @Override
            public Unit call() {
                storeEntries();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Skips the write when the content matches; otherwise copying the stored id makes the put
     * overwrite the existing row rather than add a duplicate.
     */
    private final void updateIfChanged(FeedEntry entry, FeedEntry existingEntry, Box<FeedEntry> feedEntryBox) {
        if (!entry.isContentEqual(existingEntry)) {
            entry.setId(existingEntry.getId());
            feedEntryBox.put(entry);
        }
    }

    /**
     * n caps how many rows are read before deduplication, so fewer than n entries can come back.
     */
    public final List<FeedEntry> getFeedEntries(int n) {
        BoxStore dbConnection = DataStoreKt.getDatabaseConnection(this.context);
        try {
            Iterable<AioFeed> enabledFeedsOrAll = this.dataStore.getSettings().getAppData().getEnabledFeedsOrAll();
            Box<FeedEntry> boxFor = dbConnection.boxFor(FeedEntry.class);
            Intrinsics.checkExpressionValueIsNotNull(boxFor, "boxFor(clazz.java)");
            QueryBuilder<FeedEntry> builder = boxFor.query();
            Iterator<AioFeed> it = enabledFeedsOrAll.iterator();
            int index = 0;
            while (it.hasNext()) {
                AioFeed feed = it.next();
                int nextIndex = index + 1;
                // Builds feedId == a OR feedId == b and so on, with or() placed before every
                // condition but the first; feeds with ids 3 and 7 give feedId == 3 OR feedId == 7.
                // With no feeds, no feed condition is added. The negative check guards the counter
                // against overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                } else if (index >= 1) {
                    builder.or();
                }
                Property<FeedEntry> feedIdProperty = FeedEntry_.feedId;
                long id = feed.getId();
                builder.equal(feedIdProperty, id);
                index = nextIndex;
            }
            Property<FeedEntry> dateToSortBy = FeedEntry_.dateToSortBy;
            // Excludes entries without a sort date and puts the newest first; find(0, n) reads
            // from offset 0 and takes at most n rows.
            builder.notNull(dateToSortBy);
            builder.order(dateToSortBy, QueryBuilder.DESCENDING);
            List<FeedEntry> entries = builder.build().find(0, n);
            Intrinsics.checkNotNullExpressionValue(entries, "query.find(0, numberOfEntries.toLong())");
            // Drop entries with a repeated title, then entries whose links differ only by scheme.
            HashSet<String> titles = new HashSet<>();
            ArrayList<FeedEntry> uniqueTitleEntries = new ArrayList<>();
            for (FeedEntry entry : entries) {
                if (titles.add(entry.getTitle())) {
                    uniqueTitleEntries.add(entry);
                }
            }
            HashSet<String> links = new HashSet<>();
            ArrayList<FeedEntry> uniqueEntries = new ArrayList<>();
            for (FeedEntry entry : uniqueTitleEntries) {
                if (links.add(StringsKt.replace(entry.getLink(), "https://", "http://", false))) {
                    uniqueEntries.add(entry);
                }
            }
            return CollectionsKt.toList(uniqueEntries);
        } catch (Exception e) {
            AnalyticsFactory.logException(e);
            return CollectionsKt.emptyList();
        }
    }

    @SuppressWarnings("unchecked")
    public final Function1<List<FeedEntry>, Unit> getFeedEntryChangeListener() {
        // Casts the stored wildcard-typed function to the exact list type; the returned object is
        // the same one that was stored.
        return (Function1<List<FeedEntry>, Unit>) (Function1) this.feedEntryChangeListener;
    }

    public final void persistFeed(SyndFeed syndFeed, AioFeed aioFeed) {
        Intrinsics.checkNotNullParameter(syndFeed, "rawFeed");
        Intrinsics.checkNotNullParameter(aioFeed, "aioFeed");
        Iterable<SyndEntry> entries = syndFeed.getEntries();
        Intrinsics.checkNotNullExpressionValue(entries, "rawFeed.entries");
        // Presizes the list to the entry count, or to 10 when the iterable is not a collection.
        ArrayList<FeedEntry> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<SyndEntry> it = entries.iterator();
        while (it.hasNext()) {
            SyndEntry syndEntry = it.next();
            Intrinsics.checkNotNullExpressionValue(syndEntry, "it");
            arrayList.add(FeedEntryKt.toEntry(syndEntry, aioFeed));
        }
        List<FeedEntry> list = arrayList;
        SyndImage image = syndFeed.getImage();
        // A feed without an image sets the preview URL to null, and the store below then writes
        // that null.
        aioFeed.setPreviewImageUrl(image != null ? image.getUrl() : null);
        try {
            // The feed is stored before its entries; if storing the feed throws, the entries are
            // skipped, and a failure in either step is only logged.
            storeFeedInDB(aioFeed);
            storeInDB(list);
        } catch (Exception e) {
            AnalyticsFactory.logException(e);
        }
        // The listener runs even when storing failed, and it receives the entries as converted
        // here, not rows read back from the store.
        Function1<? super List<FeedEntry>, Unit> listener = this.feedEntryChangeListener;
        if (listener != null) {
            listener.invoke(list);
        }
    }

    public final void setFeedEntryChangeListener(Function1<? super List<FeedEntry>, Unit> listener) {
        this.feedEntryChangeListener = listener;
    }
}
