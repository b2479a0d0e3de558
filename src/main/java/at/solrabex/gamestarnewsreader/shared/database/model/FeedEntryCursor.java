/*
 * Writes FeedEntry objects into an ObjectBox store. put first saves a linked AioFeed that still
 * needs putting, using a relation cursor that is closed in finally. It then spreads the entry's
 * fields over three collect calls, and only the last one carries the entry id and returns the
 * assigned one. Dates go in as epoch milliseconds, the relation as its target id, and null values
 * are skipped by passing property id 0. After the id is written back, attachEntity hands the
 * entity the cursor's store reference.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Manage objects of type FeedEntry in a BoxStore.
 */
public final class FeedEntryCursor extends Cursor<FeedEntry> {

    static final class Factory implements CursorFactory<FeedEntry> {
        @Override
        public Cursor<FeedEntry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FeedEntryCursor(tx, cursor, boxStore);
        }
    }

    private static final FeedEntry_.FeedEntryIdGetter ID_GETTER = FeedEntry_.__ID_GETTER;

    private static final int __ID_link = FeedEntry_.link.id;
    private static final int __ID_uri = FeedEntry_.uri.id;
    private static final int __ID_title = FeedEntry_.title.id;
    private static final int __ID_description = FeedEntry_.description.id;
    private static final int __ID_publishedDate = FeedEntry_.publishedDate.id;
    private static final int __ID_updatedDate = FeedEntry_.updatedDate.id;
    private static final int __ID_localModifiedDate = FeedEntry_.localModifiedDate.id;
    private static final int __ID_author = FeedEntry_.author.id;
    private static final int __ID_previewPictureUrl = FeedEntry_.previewPictureUrl.id;
    private static final int __ID_dateToSortBy = FeedEntry_.dateToSortBy.id;
    private static final int __ID_feedId = FeedEntry_.feedId.id;

    public FeedEntryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FeedEntry_.__INSTANCE, boxStore);
    }

    /**
     * boxStoreForEntities comes from the Cursor base class and is the store this cursor writes to.
     */
    private void attachEntity(FeedEntry entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(FeedEntry entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(FeedEntry entity) {
        ToOne<AioFeed> feed = entity.feed;
        // The feed is saved first only when the relation reports that its target must be put, so
        // the target has an id before getTargetId is read below.
        if (feed != null && feed.internalRequiresPutTarget()) {
            Cursor<AioFeed> targetCursor = getRelationTargetCursor(AioFeed.class);
            try {
                feed.internalPutTarget(targetCursor);
                
            } finally {
                // Closing in finally releases the relation cursor even when putting the target
                // throws.
                targetCursor.close();
            }
        }
        String link = entity.link;
        int __id1 = link != null ? __ID_link : 0;
        String uri = entity.getUri();
        int __id2 = uri != null ? __ID_uri : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        
        // Id 0 goes with this call and its return value is ignored; the entry id travels only with
        // the final call.
        collect400000(cursor, 0, 1, __id1, link, __id2, uri, __id3, title, __id4, description);
        
        String author = entity.getAuthor();
        int __id5 = author != null ? __ID_author : 0;
        String previewPictureUrl = entity.getPreviewPictureUrl();
        int __id6 = previewPictureUrl != null ? __ID_previewPictureUrl : 0;
        Date publishedDate = entity.getPublishedDate();
        int __id7 = publishedDate != null ? __ID_publishedDate : 0;
        Date updatedDate = entity.getUpdatedDate();
        int __id8 = updatedDate != null ? __ID_updatedDate : 0;

        // The feed id is always sent under __ID_feedId, dates become getTime() milliseconds only
        // when present, and this call's result is also ignored.
        collect313311(cursor, 0, 0, __id5, author, __id6, previewPictureUrl, 0, null, 0, null, __ID_feedId, entity.feed.getTargetId(), __id7, __id7 != 0 ? publishedDate.getTime() : 0, __id8, __id8 != 0 ? updatedDate.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Date localModifiedDate = entity.getLocalModifiedDate();
        int __id9 = localModifiedDate != null ? __ID_localModifiedDate : 0;
        // The sort date is computed here from the entry's dates, not read from its field, and a
        // NullPointerException from getDateToSortBy stops put at this point.
        Date dateToSortBy = entity.getDateToSortBy();
        int __id10 = dateToSortBy != null ? __ID_dateToSortBy : 0;

        // This final call carries the entity id and returns the id the store assigned.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __id9, __id9 != 0 ? localModifiedDate.getTime() : 0, __id10, __id10 != 0 ? dateToSortBy.getTime() : 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        // Attaching happens after the id is set, so the entity has both its id and the store
        // reference once put returns.
        attachEntity(entity);
        return __assignedId;
    }
}
