/*
 * Backs the widget's news list. onDataSetChanged reads feed entries from the local store and loads
 * each preview bitmap up front. The getters then serve rows from that in-memory list. Each row
 * shows the headline and image and carries a fill-in intent for the article. The list field is
 * null until onDataSetChanged has run, so count, id and view lookups rely on that call having
 * happened first.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.activity.newsreader.NewsReaderActivity;
import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;
import at.solrabex.gamestarnewsreader.util.BitmapLoader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FeedListViewFactory implements RemoteViewsService.RemoteViewsFactory {

  private final Context context;

  private final DataStore dataStore;

  /**
   * Replaced as a whole on each data change; stays null before the first load.
   */
  private List<FeedEntryWithImage> feedEntries;

  public FeedListViewFactory(final Context context, final int i) {
    this.context = context;
    this.dataStore = new DataStore(context, AnalyticsFactory.create(context));
  }

  @Override
  public int getCount() {
    List<FeedEntryWithImage> feedEntries = this.feedEntries;
    return feedEntries.size();
  }

  @Override
  public long getItemId(final int i) {
    List<FeedEntryWithImage> feedEntries = this.feedEntries;
    // Row ids come from the stored entry ids, which is what hasStableIds returning true relies on.
    return feedEntries.get(i).getEntry().getId();
  }

  @Override
  public RemoteViews getLoadingView() {
    RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.news_preview_widget_listitem);
    remoteViews.setTextViewText(R.id.widget_newsHeadLine, this.context.getText(R.string.widget_list_item_loading));
    return remoteViews;
  }

  @Override
  public RemoteViews getViewAt(final int i) {
    RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.news_preview_widget_listitem);
    FeedEntry entry = this.feedEntries.get(i).getEntry();
    Bitmap bitmap = this.feedEntries.get(i).getBitmap();
    remoteViews.setTextViewText(R.id.widget_newsHeadLine, entry.getTitle());
    if (bitmap != null) {
      remoteViews.setImageViewBitmap(R.id.widget_preview_image, bitmap);
    } else {
      // Clears the image slot when no bitmap could be loaded, so the row shows nothing instead of
      // an earlier picture.
      remoteViews.setImageViewResource(R.id.widget_preview_image, R.drawable.transparent);
    }
    // The fill-in intent carries this article's title and link and is merged with the pending
    // intent template set on the list by WidgetViewBuilder.
    remoteViews.setOnClickFillInIntent(R.id.widget_news_container, NewsReaderActivity.Companion.buildArticleIntent(entry.getTitle(), entry.getLink()));
    return remoteViews;
  }

  public int getViewTypeCount() {
    return 1;
  }

  public boolean hasStableIds() {
    return true;
  }

  public void onCreate() {
  }

  public void onDataSetChanged() {
    // Passes 50 to getFeedEntries, so the list holds at most what that call returns for 50.
    Iterable<FeedEntry> feedEntries = this.dataStore.getFeeds().getFeedEntries(50);
    // Sizes the list to the entry count when the iterable is a collection, otherwise starts with
    // capacity 10.
    ArrayList<FeedEntryWithImage> entryWithImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feedEntries, 10));
    for (FeedEntry entry : feedEntries) {
      // Bitmaps load one by one on this call, so getViewAt only reads already loaded results; a
      // failed load leaves null, which getViewAt handles.
      entryWithImages.add(new FeedEntryWithImage(entry, BitmapLoader.instance.loadBitmap(this.context, entry.getCorrectedPreviewPictureUrl(), entry.getFallbackPreviewPictureUrl())));
    }
    this.feedEntries = entryWithImages;
  }

  public void onDestroy() {
  }
}
