/*
 * Writes AioFeed objects into an ObjectBox store. The Factory makes a cursor for each transaction,
 * and static fields cache each property's id from the AioFeed_ metamodel. put spreads the entity's
 * fields over two native collect calls and sends a null value with property id 0, so it is not
 * written. Only the second call carries the entity id, and put copies the returned id back into
 * the entity.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Manage objects of type AioFeed in a BoxStore.
 */
public final class AioFeedCursor extends Cursor<AioFeed> {

    /**
     * Reached through AioFeed_.__CURSOR_FACTORY, which hands out this factory.
     */
    static final class Factory implements CursorFactory<AioFeed> {
        @Override
        public Cursor<AioFeed> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AioFeedCursor(tx, cursor, boxStore);
        }
    }

    /**
     * getId delegates to this getter, which reads AioFeed.getId.
     */
    private static final AioFeed_.AioFeedIdGetter ID_GETTER = AioFeed_.__ID_GETTER;

    /**
     * Property ids are copied once at class load from the AioFeed_ Property definitions.
     */
    private static final int __ID_url = AioFeed_.url.id;
    private static final int __ID_name = AioFeed_.name.id;
    private static final int __ID_topic = AioFeed_.topic.id;
    private static final int __ID_language = AioFeed_.language.id;
    private static final int __ID_colorIndicator = AioFeed_.colorIndicator.id;
    private static final int __ID_isSelected = AioFeed_.isSelected.id;
    private static final int __ID_isEnabled = AioFeed_.isEnabled.id;
    private static final int __ID_isSystemFeed = AioFeed_.isSystemFeed.id;
    private static final int __ID_previewImageUrl = AioFeed_.previewImageUrl.id;
    private static final int __ID_aboutThePublisherUrl = AioFeed_.aboutThePublisherUrl.id;

    public AioFeedCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AioFeed_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AioFeed entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(AioFeed entity) {
        String url = entity.getUrl();
        // Property id 0 marks the slot as absent, so a null url is left unwritten instead of
        // stored as a value.
        int __id1 = url != null ? __ID_url : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String topic = entity.getTopic();
        int __id3 = topic != null ? __ID_topic : 0;
        String language = entity.getLanguage();
        int __id4 = language != null ? __ID_language : 0;
        
        // This call passes id 0 and its return value is ignored; the four strings go here, and the
        // entity id goes only with the final call.
        collect400000(cursor, 0, 1, __id1, url, __id2, name, __id3, topic, __id4, language);
        
        String previewImageUrl = entity.getPreviewImageUrl();
        int __id5 = previewImageUrl != null ? __ID_previewImageUrl : 0;
        String aboutThePublisherUrl = entity.getAboutThePublisherUrl();
        int __id6 = aboutThePublisherUrl != null ? __ID_aboutThePublisherUrl : 0;
        Integer colorIndicator = entity.getColorIndicator();
        // Same 0-id rule as the strings: a null colorIndicator is skipped, not stored as 0.
        int __id7 = colorIndicator != null ? __ID_colorIndicator : 0;

        // Booleans go in as 1 or 0, the color is unboxed only when present, and unused slots are
        // padded with 0 and null.
        long __assignedId = collect313311(cursor, entity.getId(), 2, __id5, previewImageUrl, __id6, aboutThePublisherUrl, 0, null, 0, null, __id7, __id7 != 0 ? colorIndicator : 0, __ID_isSelected, entity.isSelected() ? 1 : 0, __ID_isEnabled, entity.isEnabled() ? 1 : 0, __ID_isSystemFeed, entity.isSystemFeed() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object carries its stored id instead
        // of 0.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
