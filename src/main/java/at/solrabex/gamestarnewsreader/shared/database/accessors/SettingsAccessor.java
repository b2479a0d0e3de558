/*
 * Keeps the app's UI configuration as a JSON file in the app's files directory, and gives access
 * to the feed records stored in ObjectBox. The configuration is read lazily, once, and cached in
 * memory; each change through modifyAppConfig updates the cache and rewrites the whole file. A
 * missing or unreadable configuration falls back to a default AppConfig. Each feed method opens
 * the database connection and works on the feed and entry boxes, and getAppData and updateFeed log
 * failures instead of throwing.
 */
package at.solrabex.gamestarnewsreader.shared.database.accessors;

import android.content.Context;

import at.solrabex.gamestarnewsreader.shared.database.DataStoreKt;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry_;
import at.solrabex.gamestarnewsreader.shared.database.model.settings.JsonConfiguration.AppConfig;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.selection.FeedSelection;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SettingsAccessor {
    /**
     * Null until the first read; once set, it is reused until the file disappears.
     */
    private AppConfig appConfigCache;
    private final File appConfigFile;
    private final Context context;
    private final Json json;
    private final AnalyticsLogger logger;

    public SettingsAccessor(Context context, AnalyticsLogger analyticsLogger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsLogger, "logger");
        this.context = context;
        this.logger = analyticsLogger;
        this.appConfigFile = new File(context.getFilesDir(), "ui_settings.json");
        this.json = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);
        try {
            // Creates an empty file if none exists; an empty file later fails to decode, so the
            // first read yields defaults. An IOException is rethrown unchecked.
            this.appConfigFile.createNewFile();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Removes every entry that belongs to the feed first, then the feed row itself, as two
     * separate operations.
     */
    public final void deleteFeed(long feedId) {
        BoxStore dbConnection = DataStoreKt.getDatabaseConnection(this.context);
        Box<FeedEntry> entryBox = dbConnection.boxFor(FeedEntry.class);
        Intrinsics.checkExpressionValueIsNotNull(entryBox, "boxFor(T::class.java)");
        QueryBuilder<FeedEntry> builder = entryBox.query();
        builder.equal(FeedEntry_.feedId, feedId);
        builder.build().remove();
        Box<AioFeed> feedBox = dbConnection.boxFor(AioFeed.class);
        Intrinsics.checkExpressionValueIsNotNull(feedBox, "boxFor(T::class.java)");
        feedBox.remove(feedId);
    }

    public final AppConfig getAppConfig() {
        // A deleted file resets the cache to defaults and replaces any cached config, though the
        // file itself is not recreated here.
        if (!this.appConfigFile.exists()) {
            this.appConfigCache = new AppConfig();
        }
        // Read or parse errors, such as on the empty file made by the constructor, fall back to
        // defaults, which are cached but not written back.
        if (this.appConfigCache == null) {
            try {
                KSerializer<AppConfig> serializer = AppConfig.Companion.serializer();
                String text = FilesKt.readText(this.appConfigFile, Charsets.UTF_8);
                this.appConfigCache = this.json.decodeFromString(serializer, text);
            } catch (Exception e) {
                this.appConfigCache = new AppConfig();
            }
        }
        AppConfig appConfig = this.appConfigCache;
        Intrinsics.checkNotNull(appConfig);
        return appConfig;
    }

    /**
     * Wraps every stored feed in a FeedSelection; on a database error the error is logged and the
     * selection may be empty.
     */
    public final FeedSelection getAppData() {
        BoxStore dbConnection = DataStoreKt.getDatabaseConnection(this.context);
        ArrayList<AioFeed> arrayList = new ArrayList<>();
        try {
            Box<AioFeed> feedBox = dbConnection.boxFor(AioFeed.class);
            Intrinsics.checkExpressionValueIsNotNull(feedBox, "boxFor(T::class.java)");
            arrayList.addAll(feedBox.getAll());
        } catch (Exception e) {
            AnalyticsFactory.logException(e);
        }
        return new FeedSelection(arrayList);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * ObjectBox returns null when no feed has this id.
     */
    public final AioFeed getFeed(long id) {
        Box<AioFeed> feedBox = DataStoreKt.getDatabaseConnection(this.context).boxFor(AioFeed.class);
        Intrinsics.checkExpressionValueIsNotNull(feedBox, "boxFor(T::class.java)");
        return feedBox.get(id);
    }

    public final AnalyticsLogger getLogger() {
        return this.logger;
    }

    /**
     * The modifier mutates the shared cached object in place; the whole config is then serialized
     * and overwrites the file. A write failure propagates, and by then the cache already holds the
     * change.
     */
    public final void modifyAppConfig(Function1<? super AppConfig, Unit> settingsModifier) {
        Intrinsics.checkNotNullParameter(settingsModifier, "settingsModifier");
        AppConfig appConfig = getAppConfig();
        settingsModifier.invoke(appConfig);
        this.appConfigCache = appConfig;
        Json json = this.json;
        FilesKt.writeText(this.appConfigFile, json.encodeToString(AppConfig.Companion.serializer(), appConfig), Charsets.UTF_8);
    }

    /**
     * The put replaces the row with the feed's id, or inserts a new row when the id is 0; errors
     * are logged, not thrown.
     */
    public final void updateFeed(AioFeed aioFeed) {
        Intrinsics.checkNotNullParameter(aioFeed, "aioFeed");
        try {
            Box<AioFeed> feedBox = DataStoreKt.getDatabaseConnection(this.context).boxFor(AioFeed.class);
            Intrinsics.checkExpressionValueIsNotNull(feedBox, "boxFor(T::class.java)");
            feedBox.put(aioFeed);
        } catch (Exception e) {
            AnalyticsFactory.logException(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original exception is thrown unchanged; because T is
        // inferred as RuntimeException at the call site, no throws clause is needed.
        throw (T) thrown;
    }
}
