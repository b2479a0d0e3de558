package at.solrabex.gamestarnewsreader.config;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Application-specific RequestOptions whose methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Returns a copy so that changes to the copy leave this instance's options untouched.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Every override here only narrows the return type, so chained calls keep this subclass and
     * its methods.
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Applies the change to this instance and returns it rather than a copy.
     */
    @Override
    public GlideRequestOptions T() {
        super.T();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions a0(Drawable drawable) {
        return (GlideRequestOptions) super.a0(drawable);
    }

    @Override
    public GlideRequestOptions g(int id) {
        return (GlideRequestOptions) super.g(id);
    }

    @Override
    public GlideRequestOptions h(int id) {
        return (GlideRequestOptions) super.h(id);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * The value type must match the option's type parameter.
     */
    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions k0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.k0(transformation);
    }

    @Override
    public GlideRequestOptions j0(boolean isCacheable) {
        return (GlideRequestOptions) super.j0(isCacheable);
    }

    @Override
    public GlideRequestOptions o0(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.o0(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    /**
     * Takes the options that are set in the other object and applies them on top of these.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }
}
