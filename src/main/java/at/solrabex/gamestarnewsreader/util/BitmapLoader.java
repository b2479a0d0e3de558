package at.solrabex.gamestarnewsreader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.config.GlideApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * A util to load images as Bitmap.
 */
public final class BitmapLoader {

    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final BitmapLoader instance = new BitmapLoader();

    private BitmapLoader() {
        // Singleton, use instance.
    }

    /**
     * Loads an Bitmap from the given source.
     *
     * @param context  The android Context.
     * @param imageUrl The image url as String.
     * @return The Bitmap, or null if loading failed.
     */
    public Bitmap loadBitmap(Context context, String imageUrl, String backupImageUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When the primary URL is null, the backup URL is loaded instead.
        if (imageUrl == null) {
            imageUrl = backupImageUrl;
        }
        Bitmap bitmap = null;
        try {
            // get() blocks until the image is ready, so this must not run on the main thread. The
            // bitmap is capped at 240 by 135 pixels.
            bitmap = GlideApp.with(context).asBitmap()
                    .load(imageUrl)
                    .crossFade()
                    .fallback(R.mipmap.ic_launcher)
                    .thumbnail(GlideApp.with(context).asBitmap().load(backupImageUrl).crossFade().error(R.mipmap.ic_launcher).fallback(R.mipmap.ic_launcher))
                    .override(240, 135).submit().get();
        } catch (Exception ignored) {}
        return bitmap;
    }

    /**
     * Loads an image into a ImageView.
     *
     * @param context   The used context.
     * @param imageView The ImageView.
     * @param imageUrl  The URL of the image.
     */
    public void loadImageInto(Context context, ImageView imageView, String imageUrl, String backupImageUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Clears the old image first so a reused view does not show stale content while the new
        // one loads.
        imageView.setImageDrawable(null);

        final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        // A stroke width of 5 and a radius of 30 for the loading spinner.
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(30f);
        progressDrawable.start();
        // The primary request has no error image, so the backup thumbnail's fallback is the only
        // one.
        GlideApp.with(context)
                .loadUrl(imageUrl)
                .crossFade()
                .placeholder(progressDrawable)
                .thumbnail(GlideApp.with(context).loadUrl(backupImageUrl).crossFade().placeholder(progressDrawable).error(R.mipmap.ic_launcher))
                .into(imageView);
    }
}
