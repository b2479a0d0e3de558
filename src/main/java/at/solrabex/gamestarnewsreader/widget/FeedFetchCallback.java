/*
 * Receives the result of one FeedFetcher during a widget refresh and hands it to the widget, which
 * saves it or logs an empty fetch. It then counts down a counter shared by all callbacks of the
 * same refresh. The callback that brings the counter to zero posts views that show the refresh
 * button again and hide the spinner. Those views go through the widget's update path, which first
 * marks the list data changed so the list reloads from the store. It implements the Kotlin
 * one-argument function type, so fetchers call it through invoke.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.feed.FeedFetcher;

import com.rometools.rome.feed.synd.SyndFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

final class FeedFetchCallback extends Lambda implements Function1 {
    /**
     * The fetcher whose result this callback receives; its feed record tells the store where the
     * entries belong.
     */
    final FeedFetcher fetcher;

    final NewsPreviewWidget widget;

    /**
     * Created by refreshWidget with the number of fetchers and shared by every callback of that
     * refresh; each invocation decrements it once.
     */
    final AtomicInteger remaining;

    final DataStore dataStore;

    final AnalyticsLogger analyticsLogger;

    final Context context;

    final int[] appWidgetIds;

    final AppWidgetManager appWidgetManager;

    FeedFetchCallback(final FeedFetcher fetcher, final NewsPreviewWidget widget, final AtomicInteger remaining, final DataStore dataStore, final AnalyticsLogger analyticsLogger, final Context context, final int[] appWidgetIds, final AppWidgetManager appWidgetManager) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.fetcher = fetcher;
        this.widget = widget;
        this.remaining = remaining;
        this.dataStore = dataStore;
        this.analyticsLogger = analyticsLogger;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Decrements after persisting, so the count reaches zero only when every feed is saved; the
     * button restore is then posted to the main thread after 200 ms.
     */
    public final void onFeedFetched(final SyndFeed syndFeed) {
        NewsPreviewWidget.processFetchedFeed(this.widget, syndFeed, this.fetcher, this.dataStore, this.analyticsLogger);
        // With three fetchers the counter goes 3, 2, 1, 0 in whatever order the feeds finish, so
        // only one call sees zero and schedules the restore.
        final int decrementAndGet = this.remaining.decrementAndGet();
        // The last feed to report back restores the refresh button
        if (decrementAndGet == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    final RemoteViews remoteViews = new RemoteViews(FeedFetchCallback.this.context.getPackageName(), R.layout.news_preview_widget);
                    remoteViews.setViewVisibility(R.id.widget_refreshButton, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_refreshProgress, View.GONE);
                    final FeedFetchCallback callback = FeedFetchCallback.this;
                    NewsPreviewWidget.updateWidgetViews(callback.widget, callback.appWidgetIds, remoteViews, callback.appWidgetManager);
                }
            }, 200L);
        }
    }

    @Override
    public Object invoke(Object o) {
        // The fetcher passes a SyndFeed here; a null feed is accepted and leads to an analytics
        // event instead of a save. Unit.INSTANCE is the result Kotlin callers expect from a
        // function returning Unit.
        onFeedFetched((SyndFeed) o);
        return Unit.INSTANCE;
    }
}
