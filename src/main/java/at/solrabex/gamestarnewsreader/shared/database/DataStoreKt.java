package at.solrabex.gamestarnewsreader.shared.database;

import android.content.Context;
import android.content.SharedPreferences;

import at.solrabex.gamestarnewsreader.activity.setup.feeds.SystemFeedSync;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.shared.database.model.MyObjectBox;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DataStoreKt {

    private static final String SHARED_PREF_KEY_SETTINGS = "AioSettings";

    /**
     * All settings live in the private "AioSettings" preferences file. A null return becomes a
     * NullPointerException.
     */
    public static final SharedPreferences getAppSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_KEY_SETTINGS, Context.MODE_PRIVATE);
        return Objects.requireNonNull(sharedPreferences);
    }

    public static final BoxStore getDatabaseConnection(Context context) {
        return BoxStore.getDefault();
    }

    /**
     * Migrate between database versions
     */
    public static final void setupDatabase(Context context, AnalyticsLogger logger) {
        SharedPreferences appSharedPreferences = getAppSharedPreferences(context);

        try {
            // -1 means no version is stored, which happens on first install or after the wipe
            // below.
            int dbVersion = appSharedPreferences.getInt(DataStore.KEY_DATABASE_VERSION, -1);
            BoxStore boxStore = MyObjectBox.builder().androidContext(context).buildDefault();

            // 65 is the current database version
            if (dbVersion != 65) {
                // The feed sync runs on every stored version other than 65, including -1.
                DataStore dataStore = new DataStore(context, logger);

                SystemFeedSync.Companion.syncSystemFeeds(dataStore);
            }

            // Feed entries are cleared only when no version is stored.
            if (dbVersion == -1) {
                Box<FeedEntry> entryBox = boxStore.boxFor(FeedEntry.class);
                entryBox.removeAll();
            }

            // Versions 55 and lower, and -1, copy selected into enabled and then delete every feed
            // that is not enabled. For example, four feeds with one selected leave one feed.
            if (dbVersion <= 55) {
                Box<AioFeed> feedBox = boxStore.boxFor(AioFeed.class);
                List<AioFeed> allFeeds = feedBox.getAll();

                for (AioFeed feed : allFeeds) {
                    feed.setEnabled(feed.isSelected());
                }

                List<AioFeed> disabledEntries = new ArrayList<>();
                for (AioFeed entry : allFeeds) {
                    if (!entry.isEnabled()) {
                        disabledEntries.add(entry);
                    }
                }
                List<AioFeed> enabledEntries = new ArrayList<>();
                for (AioFeed entry : allFeeds) {
                    if (entry.isEnabled()) {
                        enabledEntries.add(entry);
                    }
                }

                feedBox.remove(disabledEntries);
                feedBox.put(enabledEntries);
            }

            // Reached only if every step succeeded. Any exception skips this and goes to the wipe
            // below.
            SharedPreferences.Editor editor = appSharedPreferences.edit();
            editor.putInt(DataStore.KEY_DATABASE_VERSION, 65);
            editor.commit();
        } catch (Exception error) {
            // On any failure the objectbox directory is deleted and the version key removed, so
            // the next start sees -1 and rebuilds.
            AnalyticsFactory.logException(new CorruptDatabaseException("Corrupt database", error));

            // Acquire and remove old database
            FilesKt.deleteRecursively(new File(context.getFilesDir(), DataStore.OBJECTBOX_DIR_NAME));

            // Remove old database version, so that database will be created on restart
            SharedPreferences.Editor editor = appSharedPreferences.edit();
            editor.remove(DataStore.KEY_DATABASE_VERSION);
            // commit writes synchronously, so the removal is stored before the process exits with
            // status 0.
            editor.commit();
            Runtime.getRuntime().exit(0);
        }
    }
}
