/*
 * Describes the FeedEntry entity to the ObjectBox store: its names and entity id, the Property
 * handles used in queries, the relation to AioFeed, and the objects the store uses to create
 * cursors and read ids. The entity id and the property ids here equal the ones MyObjectBox
 * registers for FeedEntry, so a change on one side has to be made on the other.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "FeedEntry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FeedEntry_ implements EntityInfo<FeedEntry> {

    public static final String __ENTITY_NAME = "FeedEntry";

    public static final String __DB_NAME = "FeedEntry";

    /**
     * Equals the FeedEntry entity id in MyObjectBox.buildEntityFeedEntry.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<FeedEntry> __ENTITY_CLASS = FeedEntry.class;

    public static final CursorFactory<FeedEntry> __CURSOR_FACTORY = new FeedEntryCursor.Factory();
    
    /**
     * A single stateless getter, shared by all callers, that reads the id through FeedEntry.getId.
     */
    static final FeedEntryIdGetter __ID_GETTER = new FeedEntryIdGetter();

    public final static FeedEntry_ __INSTANCE = new FeedEntry_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third the property id
     * registered in MyObjectBox; for id these are 0 and 1.
     */
    public final static Property<FeedEntry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FeedEntry> link = new Property<>(__INSTANCE, 1, 2, String.class, "link");

    public final static Property<FeedEntry> uri = new Property<>(__INSTANCE, 2, 3, String.class, "uri");

    public final static Property<FeedEntry> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public final static Property<FeedEntry> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public final static Property<FeedEntry> publishedDate = new Property<>(__INSTANCE, 5, 6, Date.class, "publishedDate");

    public final static Property<FeedEntry> updatedDate = new Property<>(__INSTANCE, 6, 7, Date.class, "updatedDate");

    public final static Property<FeedEntry> localModifiedDate = new Property<>(__INSTANCE, 7, 8, Date.class, "localModifiedDate");

    public final static Property<FeedEntry> author = new Property<>(__INSTANCE, 8, 9, String.class, "author");

    public final static Property<FeedEntry> previewPictureUrl = new Property<>(__INSTANCE, 9, 10, String.class, "previewPictureUrl");

    /**
     * Position and id differ here: dateToSortBy sits at position 10 but has id 12, the value
     * MyObjectBox gives it, while feedId at position 11 has id 11.
     */
    public final static Property<FeedEntry> dateToSortBy = new Property<>(__INSTANCE, 10, 12, Date.class, "dateToSortBy");

    public final static Property<FeedEntry> feedId = new Property<>(__INSTANCE, 11, 11, long.class, "feedId", true);

    /**
     * Each property's position argument equals its index in this array; keep the two in step when
     * adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FeedEntry>[] __ALL_PROPERTIES = new Property[]{
            id,
            link,
            uri,
            title,
            description,
            publishedDate,
            updatedDate,
            localModifiedDate,
            author,
            previewPictureUrl,
            dateToSortBy,
            feedId
    };

    public final static Property<FeedEntry> __ID_PROPERTY = id;

    /**
     * Connects the feedId property to the ToOne field on FeedEntry that toEntry fills with
     * setTarget; the getter reads the field directly, so the field must stay visible to this
     * package.
     */
    public final static RelationInfo<FeedEntry, AioFeed> feed = new RelationInfo<>(__INSTANCE, AioFeed_.__INSTANCE,
            feedId,
            new ToOneGetter<FeedEntry, AioFeed>() {
                @Override
                public ToOne<AioFeed> getToOne(FeedEntry entity) {
                    return entity.feed;
                }
            });

    @Override
    public Class<FeedEntry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FeedEntry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FeedEntry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FeedEntry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FeedEntry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class FeedEntryIdGetter implements IdGetter<FeedEntry> {
        @Override
        public long getId(FeedEntry object) {
            return object.getId();
        }
    }

}
