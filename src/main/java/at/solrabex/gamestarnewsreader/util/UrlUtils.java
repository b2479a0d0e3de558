package at.solrabex.gamestarnewsreader.util;

import at.solrabex.gamestarnewsreader.activity.settings.feeds.UrlValidator;

/**
 * Util to complete urls with a scheme.
 */
public final class UrlUtils {

    public static final UrlUtils INSTANCE = new UrlUtils();

    private UrlUtils() {}

    public String withHttpScheme(String url) {
        if (url == null) {
            return null;
        }
        if (!UrlValidator.hasHttpScheme(url)) {
            // Input without a scheme, such as a bare host and path, gets the plain http prefix,
            // never https.
            return "http://" + url;
        } else {
            return url;
        }
    }
}
