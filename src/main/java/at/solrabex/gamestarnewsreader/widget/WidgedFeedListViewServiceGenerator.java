package at.solrabex.gamestarnewsreader.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies the list adapter for one widget, keyed by the widget id carried in the intent.
 */
public final class WidgedFeedListViewServiceGenerator extends RemoteViewsService {

  @Override
  public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
    // 0 is used when the intent lacks an id.
    int intExtra = intent.getIntExtra("appWidgetId", 0);
    Context applicationContext = getApplicationContext();
    return new FeedListViewFactory(applicationContext, intExtra);
  }
}
