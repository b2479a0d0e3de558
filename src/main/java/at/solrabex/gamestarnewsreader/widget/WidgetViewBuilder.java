/*
 * Builds the full view set for one widget instance. It wires the refresh and scroll-to-top buttons
 * to broadcasts back to NewsPreviewWidget that carry the widget id. It binds the news list to the
 * adapter service and sets one activity intent as both the list click template and the launcher
 * icon action. The views object is created once per builder, and buildViews fills and returns that
 * same instance.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;

public final class WidgetViewBuilder {

  private final int appWidgetId;

  private final Context context;

  private final RemoteViews views;

  public WidgetViewBuilder(final Context context, final int appWidgetId) {
    this.context = context;
    this.appWidgetId = appWidgetId;
    this.views = new RemoteViews(context.getPackageName(), R.layout.news_preview_widget);
  }

  public final PendingIntent createActionIntent(final String action) {
    Intent intent = new Intent(this.context, NewsPreviewWidget.class);
    intent.setAction(action);
    intent.putExtra("appWidgetId", this.appWidgetId);
    // Pending intents are compared by action, data and request code but not by extras. Adding the
    // widget id to the request code keeps a separate broadcast, with its own id extra, for each
    // widget.
    PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 51236 + this.appWidgetId, intent, 0);
    return broadcast;
  }

  public final RemoteViews buildViews() {
    // The id extra lets the adapter service know which widget asked; the service falls back to an
    // invalid id if it is missing.
    Intent intent = new Intent(this.context, WidgedFeedListViewServiceGenerator.class);
    intent.putExtra("appWidgetId", this.appWidgetId);
    // Makes the intent unique per widget so each one gets its own adapter
    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    this.views.setOnClickPendingIntent(R.id.widget_refreshButton, createActionIntent("refresh_clicked"));
    this.views.setOnClickPendingIntent(R.id.scrollToTheTopButton, createActionIntent("scroll_to_top"));
    this.views.setRemoteAdapter(R.id.widget_news_entries_list, intent);
    Intent readerIntent = new Intent(this.context, NewsReaderActivity.class);
    // The same PendingIntent serves as the list click template
    // and as the launcher icon action.
    PendingIntent pendingIntent = TaskStackBuilder.create(this.context).addNextIntentWithParentStack(readerIntent).getPendingIntent(12472, PendingIntent.FLAG_UPDATE_CURRENT);
    // Rows add their article intent through setOnClickFillInIntent, which is merged into this
    // template when tapped.
    this.views.setPendingIntentTemplate(R.id.widget_news_entries_list, pendingIntent);
    this.views.setOnClickPendingIntent(R.id.widget_launcherIcon, pendingIntent);
    return this.views;
  }
}
