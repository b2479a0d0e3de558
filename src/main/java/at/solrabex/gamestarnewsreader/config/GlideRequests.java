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

    /**
     * Every typed builder comes from here, so each request made through this manager is a
     * GlideRequest.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> f(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(b, this, resourceClass, c);
    }

    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest) super.m();
    }

    @Override
    public GlideRequest<Bitmap> l() {
        return (GlideRequest) super.l();
    }

    /**
     * Loads a string source and returns a Drawable request; the cast relies on f creating
     * GlideRequest builders.
     */
    public GlideRequest<Drawable> loadUrl(String s) {
        return (GlideRequest) super.load(s);
    }

    /**
     * Wraps plain options in GlideRequestOptions so that later casts to that type do not fail.
     */
    @Override
    protected void w(RequestOptions options) {
        super.w((options instanceof GlideRequestOptions) ?
                options : new GlideRequestOptions().apply(options));
    }
}
