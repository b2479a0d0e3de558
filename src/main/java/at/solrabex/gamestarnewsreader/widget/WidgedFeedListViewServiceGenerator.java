/*
 * Supplies the widget list adapter. It reads the widget id that WidgetViewBuilder put on the
 * intent, defaulting to INVALID_APPWIDGET_ID, and creates a FeedListViewFactory over the
 * application context.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class WidgedFeedListViewServiceGenerator extends RemoteViewsService {

  @Override
  public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
    int appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
    Context applicationContext = getApplicationContext();
    return new FeedListViewFactory(applicationContext, appWidgetId);
  }
}
