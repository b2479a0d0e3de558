/*
 * Pairs a stored feed entry with its preview bitmap, which may be null, so each list row can be
 * drawn from one element without reloading the image.
 */
package at.solrabex.gamestarnewsreader.widget;

import android.graphics.Bitmap;

import at.solrabex.gamestarnewsreader.shared.database.model.FeedEntry;

final class FeedEntryWithImage {

  private final Bitmap bitmap;

  private final FeedEntry entry;

  public FeedEntryWithImage(final FeedEntry feedEntry, final Bitmap bitmap) {
    this.entry = feedEntry;
    this.bitmap = bitmap;
  }

  public final Bitmap getBitmap() {
    return this.bitmap;
  }

  public final FeedEntry getEntry() {
    return this.entry;
  }
}
