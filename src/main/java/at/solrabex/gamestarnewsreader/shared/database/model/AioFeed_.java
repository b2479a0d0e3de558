package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.d_2;
import io.objectbox.i_2;
import io.objectbox.k.b;
import io.objectbox.k.c_2;

/**
 * ObjectBox metamodel for {@link AioFeed}.
 * <p>
 * Use this for e.g. QueryBuilder conditions.
 */
public final class AioFeed_ implements d_2<AioFeed> {

    /** Singleton holding this metamodel. */
    public static final AioFeed_ __INSTANCE = new AioFeed_();

    /** Database name in ObjectBox for {@link AioFeed}. */
    public static final String __DB_NAME = "AioFeed";
    /** ID of the {@link AioFeed} entity. */
    public static final int __ENTITY_ID = 1;
    /** Entity name for {@link AioFeed} (the Java class name without package). */
    public static final String __ENTITY_NAME = "AioFeed";
    /** Ordinary Java class for {@link AioFeed}. */
    public static final Class<AioFeed> __ENTITY_CLASS = AioFeed.class;
    /** Cursor for {@link AioFeed}. */
    public static final b<AioFeed> __CURSOR_FACTORY = new AioFeedCursor.Factory();
    /** Identifier class/helper for {@link AioFeed id} property. */
    static final AioFeedIdGetter __ID_GETTER = new AioFeedIdGetter();
    /** Persisted and queryable Id property. */
    public static final i_2<AioFeed> id = new i_2<>(__INSTANCE, 0, 7, long.class, "id", true, "id");
    /**
     * The second and third constructor arguments must stay in step with the stored schema;
     * reordering or renumbering properties breaks reading existing data.
     */
    public static final i_2<AioFeed> url = new i_2<>(__INSTANCE, 1, 1, String.class, "url");
    public static final i_2<AioFeed> name = new i_2<>(__INSTANCE, 2, 2, String.class, "name");
    /** String representation of PreferenceTopic. */
    public static final i_2<AioFeed> topic = new i_2<>(__INSTANCE, 3, 8, String.class, "topic");
    /** String representation of FeedLanguage. */
    public static final i_2<AioFeed> language = new i_2<>(__INSTANCE, 4, 9, String.class, "language");
    /**
     * Integer, not int, so an unset color can be stored as absent.
     */
    public static final i_2<AioFeed> colorIndicator = new i_2<>(__INSTANCE, 5, 10, Integer.class, "colorIndicator");
    public static final i_2<AioFeed> isSelected = new i_2<>(__INSTANCE, 6, 4, boolean.class, "isSelected");
    public static final i_2<AioFeed> isEnabled = new i_2<>(__INSTANCE, 7, 11, boolean.class, "isEnabled");
    public static final i_2<AioFeed> isSystemFeed = new i_2<>(__INSTANCE, 8, 12, boolean.class, "isSystemFeed");
    public static final i_2<AioFeed> previewImageUrl = new i_2<>(__INSTANCE, 9, 5, String.class, "previewImageUrl");
    public static final i_2<AioFeed> aboutThePublisherUrl = new i_2<>(__INSTANCE, 10, 13, String.class, "aboutThePublisherUrl");

    /**
     * Lists every property, id first, in the same order as declared; a new property must be added
     * here too.
     */
    @SuppressWarnings("unchecked")
    public static final i_2<AioFeed>[] __ALL_PROPERTIES = new i_2[] { id, url, name, topic, language, colorIndicator, isSelected, isEnabled, isSystemFeed, previewImageUrl, aboutThePublisherUrl};

    @Override
    public i_2<AioFeed>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public b<AioFeed> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * __ID_PROPERTY is declared further down but is set before any call, as static fields
     * initialise when the class loads.
     */
    public i_2<AioFeed> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public c_2<AioFeed> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AioFeed> getEntityClass() {
        return __ENTITY_CLASS;
    }


    /** Property to be used as the Id property for this entity type. */
    public static final i_2<AioFeed> __ID_PROPERTY = id;

    static final class AioFeedIdGetter implements c_2<AioFeed> {

        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public long getId(AioFeed object) {
            // Reads the plain id field; 0 means the object has not been put yet.
            long __entityId = object.getId();
            return __entityId;
        }
    }
}
