/*
 * Drives the home screen widget. On update it builds each widget's views and starts a refresh. A
 * refresh shows a spinner, fetches every configured feed through FeedFetchers and stores the
 * non-empty results. When all feeds have reported back, or at the latest after 15 seconds, it
 * shows the refresh button again and tells the list to reload. Broadcasts from the widget's own
 * buttons arrive in onReceive and either start that refresh for one widget or scroll its list to
 * the top. A DataStore is created lazily and kept for later refreshes on the same provider
 * instance.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import at.solrabex.gamestarnewsreader.HttpClientFactory;
import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;
import at.solrabex.gamestarnewsreader.util.AnalyticsLogger;
import at.solrabex.gamestarnewsreader.util.FirebaseAnalyticsProvider;
import at.solrabex.gamestarnewsreader.util.feed.FeedFetcher;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class NewsPreviewWidget extends AppWidgetProvider {

  /**
   * Holds no members; it only mirrors the Kotlin companion object.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Created on first use by getDataStore and reused by later refreshes on the same instance.
   */
  private DataStore dataStore;

  /**
   * Static bridge so FeedFetchCallback can reach this private method.
   */
  public static final void processFetchedFeed(final NewsPreviewWidget newsPreviewWidget,
      final SyndFeed syndFeed, final FeedFetcher feedFetcher, final DataStore dataStore,
      final AnalyticsLogger analyticsLogger) {
    newsPreviewWidget.saveFeedOrReportEmpty(syndFeed, feedFetcher, dataStore, analyticsLogger);
  }

  /**
   * Static bridge used by FeedFetchCallback and the timeout runnable.
   */
  public static final void updateWidgetViews(final NewsPreviewWidget newsPreviewWidget,
      final int[] appWidgetIds, final RemoteViews remoteViews, final AppWidgetManager appWidgetManager) {
    newsPreviewWidget.pushWidgetUpdate(appWidgetIds, remoteViews, appWidgetManager);
  }

  private final void refreshWidget(final Context context, final AppWidgetManager appWidgetManager,
      final int[] appWidgetIds) {
    DataStore dataStore = getDataStore(context);
    AnalyticsLogger create = AnalyticsFactory.create(context);
    OkHttpClient createClient = new HttpClientFactory().createClient();
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_preview_widget);
    // Button and spinner swap places while fetching.
    remoteViews.setViewVisibility(R.id.widget_refreshButton, View.GONE);
    remoteViews.setViewVisibility(R.id.widget_refreshProgress, View.VISIBLE);
    // A partial update changes only these two views and keeps the list adapter and click intents
    // set by onUpdate.
    appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
    // Restores the refresh button after 15 seconds, even if not every feed has reported back
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public final void run() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_preview_widget);
        remoteViews.setViewVisibility(R.id.widget_refreshButton, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_refreshProgress, View.GONE);
        NewsPreviewWidget.updateWidgetViews(NewsPreviewWidget.this, appWidgetIds, remoteViews, appWidgetManager);
      }
    }, 15000L);
    // With no fetchers the counter starts at zero and no callback ever fires, so only the
    // 15-second restore brings the button back.
    List<FeedFetcher> feeds = FeedFetcher.Companion.createFeeds(dataStore, createClient);
    AtomicInteger atomicInteger = new AtomicInteger(feeds.size());
    Iterator<FeedFetcher> iterator = feeds.iterator();
    while (iterator.hasNext()) {
      FeedFetcher next;
      (next = iterator.next()).fetch(new FeedFetchCallback(next, this, atomicInteger, dataStore,
          create, context, appWidgetIds, appWidgetManager));
    }
  }

  private final DataStore getDataStore(final Context context) {
    if (this.dataStore == null) {
      this.dataStore = new DataStore(context, AnalyticsFactory.create(context));
    }
    DataStore dataStore = this.dataStore;
    return dataStore;
  }

  private final void saveFeedOrReportEmpty(final SyndFeed syndFeed, final FeedFetcher feedFetcher,
      final DataStore dataStore, final AnalyticsLogger analyticsLogger) {
    List<SyndEntry> entries;
    Integer num;
    // A null feed, a null entry list and an empty list all take the empty branch. For example, a
    // feed with 12 entries is persisted, one with 0 is only logged.
    if (syndFeed != null && (entries = syndFeed.getEntries()) != null) {
      num = entries.size();
    } else {
      num = null;
    }
    if (num != null && num.intValue() != 0) {
      dataStore.getFeeds().persistFeed(syndFeed, feedFetcher.getFeedRecord());
    } else {
      // Nothing is written in this branch, so the entries already stored for this feed stay as
      // they were.
      analyticsLogger.logEvent("Network_Event", new Pair<>("event", "news_fetch_stop_widget"));
    }
  }

  /**
   * Marks the list data stale first so the list adapter reloads its entries, then merges the
   * given views into the widgets' views, which keep their list adapter and click intents.
   */
  private final void pushWidgetUpdate(final int[] appWidgetIds, final RemoteViews remoteViews, final AppWidgetManager appWidgetManager) {
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_news_entries_list);
    appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
  }

  @Override
  public void onDisabled(final Context context) {
    new AnalyticsLogger(FirebaseAnalyticsProvider.getAnalytics(context)).logEvent("widget_disabled");
  }

  @Override
  public void onEnabled(final Context context) {
    new AnalyticsLogger(FirebaseAnalyticsProvider.getAnalytics(context)).logEvent("widget_enabled");
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    String action;
    // The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and
    // onDisabled before the custom actions below are checked.
    super.onReceive(context, intent);
    AnalyticsLogger analyticsLogger = new AnalyticsLogger(FirebaseAnalyticsProvider.getAnalytics(context));
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    // Stays -1 when the intent or its extra is missing.
    int appWidgetId = -1;
    if (intent != null) {
      appWidgetId = intent.getIntExtra("appWidgetId", -1);
    }
    if (intent != null) {
      action = intent.getAction();
    } else {
      action = null;
    }
    if (action == null) {
      return;
    }
    // Actions are matched by hash and confirmed with equals. Only the refresh and scroll-to-top
    // actions do anything; any other action returns here, including the standard ones already
    // handled above.
    int hashCode = action.hashCode();
    if (hashCode != 207994563) {
      if (hashCode == 633835331 && action.equals("scroll_to_top")) {
        analyticsLogger.logEvent("widget_scroll_to_top");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_preview_widget);
        // Position 0 is the first entry of the list.
        remoteViews.setScrollPosition(R.id.widget_news_entries_list, 0);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
        return;
      }
      return;
    }
    if (!action.equals("refresh_clicked")) {
      return;
    }
    analyticsLogger.logEvent("widget_refresh");
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_preview_widget);
    remoteViews.setViewVisibility(R.id.widget_refreshButton, View.GONE);
    remoteViews.setViewVisibility(R.id.widget_refreshProgress, View.VISIBLE);
    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
    // The spinner is already visible for this widget. refreshWidget sets it again and then fetches
    // for just this one widget.
    refreshWidget(context, appWidgetManager, new int[] { appWidgetId });
  }

  @Override
  public void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
      final int[] appWidgetIds) {
    for (int appWidgetId : appWidgetIds) {
      // A full update replaces each widget's views with fresh ones, including the list adapter and
      // button intents; the refresh after it covers all given widgets at once.
      appWidgetManager.updateAppWidget(appWidgetId, new WidgetViewBuilder(context, appWidgetId).buildViews());
    }
    refreshWidget(context, appWidgetManager, appWidgetIds);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
