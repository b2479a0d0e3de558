package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metamodel for {@link AioFeed}.
 * <p>
 * Use this for e.g. QueryBuilder conditions.
 */
public final class AioFeed_ implements EntityInfo<AioFeed> {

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
    public static final CursorFactory<AioFeed> __CURSOR_FACTORY = new AioFeedCursor.Factory();
    /** Identifier class/helper for {@link AioFeed id} property. */
    static final AioFeedIdGetter __ID_GETTER = new AioFeedIdGetter();
    /** Persisted and queryable Id property. */
    public static final Property<AioFeed> id = new Property<>(__INSTANCE, 0, 7, long.class, "id", true, "id");
    /**
     * The second and third constructor arguments must stay in step with the stored schema;
     * reordering or renumbering properties breaks reading existing data.
     */
    public static final Property<AioFeed> url = new Property<>(__INSTANCE, 1, 1, String.class, "url");
    public static final Property<AioFeed> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");
    /** String representation of PreferenceTopic. */
    public static final Property<AioFeed> topic = new Property<>(__INSTANCE, 3, 8, String.class, "topic");
    /** String representation of FeedLanguage. */
    public static final Property<AioFeed> language = new Property<>(__INSTANCE, 4, 9, String.class, "language");
    /**
     * Integer, not int, so an unset color can be stored as absent.
     */
    public static final Property<AioFeed> colorIndicator = new Property<>(__INSTANCE, 5, 10, Integer.class, "colorIndicator");
    public static final Property<AioFeed> isSelected = new Property<>(__INSTANCE, 6, 4, boolean.class, "isSelected");
    public static final Property<AioFeed> isEnabled = new Property<>(__INSTANCE, 7, 11, boolean.class, "isEnabled");
    public static final Property<AioFeed> isSystemFeed = new Property<>(__INSTANCE, 8, 12, boolean.class, "isSystemFeed");
    public static final Property<AioFeed> previewImageUrl = new Property<>(__INSTANCE, 9, 5, String.class, "previewImageUrl");
    public static final Property<AioFeed> aboutThePublisherUrl = new Property<>(__INSTANCE, 10, 13, String.class, "aboutThePublisherUrl");

    /**
     * Lists every property, id first, in the same order as declared; a new property must be added
     * here too.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AioFeed>[] __ALL_PROPERTIES = new Property[] { id, url, name, topic, language, colorIndicator, isSelected, isEnabled, isSystemFeed, previewImageUrl, aboutThePublisherUrl};

    @Override
    public Property<AioFeed>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AioFeed> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * __ID_PROPERTY is declared further down but is set before any call, as static fields
     * initialise when the class loads.
     */
    public Property<AioFeed> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AioFeed> getIdGetter() {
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
    public static final Property<AioFeed> __ID_PROPERTY = id;

    static final class AioFeedIdGetter implements IdGetter<AioFeed> {

        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public long getId(AioFeed object) {
            // Reads the plain id field; 0 means the object has not been put yet.
            long __entityId = object.getId();
            return __entityId;
        }
    }
}
