/*
 * Declares the app's Glide configuration module, adding nothing beyond the library defaults.
 */
package at.solrabex.gamestarnewsreader.config;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideConfigModule extends AppGlideModule {
}
