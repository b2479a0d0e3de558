package at.solrabex.gamestarnewsreader.shared.database;

import android.content.Context;
import android.content.SharedPreferences;

import at.solrabex.gamestarnewsreader.shared.database.accessors.FeedAccessor;
import at.solrabex.gamestarnewsreader.shared.database.accessors.SettingsAccessor;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;

/**
 * Holds the app context, the logger, the settings preferences, and the feed and settings
 * accessors.
 */
public final class DataStore {

    public static final String KEY_DATABASE_VERSION = "migration_database_version";
    public static final String OBJECTBOX_DIR_NAME = "objectbox";

    private final Context context;
    private final AnalyticsLogger logger;
    private final SharedPreferences sharedPreferences;

    private final SettingsAccessor settings;
    private final FeedAccessor feeds;

    public DataStore(Context context, AnalyticsLogger logger) {
        this.context = context;
        this.logger = logger;
        sharedPreferences = DataStoreKt.getAppSharedPreferences(context);
        settings = new SettingsAccessor(context, logger);
        // FeedAccessor receives this store before the constructor returns. By then
        // sharedPreferences and settings are set, but feeds is still null.
        feeds = new FeedAccessor(context, this);
    }

    public final Context getContext() {
        return context;
    }

    public final FeedAccessor getFeeds() {
        return feeds;
    }

    public final AnalyticsLogger getLogger() {
        return logger;
    }

    public final SettingsAccessor getSettings() {
        return settings;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
