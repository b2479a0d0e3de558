package at.solrabex.gamestarnewsreader.config;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point to the app's Glide request API.
 */
public final class GlideApp {
    /**
     * Returns the request manager for the given context, typed as this app's subclass.
     */
    public static GlideRequests with(Context context) {
        // The cast holds only while Glide is set up to create GlideRequests as its request
        // managers.
        return (GlideRequests) Glide.with(context);
    }
}
