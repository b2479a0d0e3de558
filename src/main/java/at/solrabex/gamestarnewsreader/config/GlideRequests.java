/*
 * Request manager subclass whose factory method builds GlideRequest builders, so every chain
 * started from GlideApp.with carries the app-specific methods. Options set on the manager are
 * converted to GlideRequestOptions before they are stored.
 */
package at.solrabex.gamestarnewsreader.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Application-specific RequestManager that creates {@link GlideRequest}s.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed request starts here; the superclass asDrawable and asBitmap go through as,
        // which is why their results can be cast.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    /**
     * Loads a string source and returns a Drawable request; the cast relies on as creating
     * GlideRequest builders.
     */
    public GlideRequest<Drawable> loadUrl(String s) {
        return (GlideRequest) super.load(s);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options already of the app type are kept as they are; others are copied onto a new
        // GlideRequestOptions, so a plain RequestOptions with a placeholder becomes a
        // GlideRequestOptions holding that placeholder.
        super.setRequestOptions((options instanceof GlideRequestOptions) ?
                options : new GlideRequestOptions().apply(options));
    }
}
