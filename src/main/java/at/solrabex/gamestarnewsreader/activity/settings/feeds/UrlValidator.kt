package at.solrabex.gamestarnewsreader.activity.settings.feeds

import android.util.Patterns

/**
 * Checks feed URLs: only web addresses with an http or https scheme are valid.
 */
object UrlValidator {
    /**
     * JvmStatic lets Java call these without the INSTANCE field.
     */
    @JvmStatic
    fun hasHttpScheme(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    @JvmStatic
    fun isValidUrl(url: String): Boolean = hasHttpScheme(url) && Patterns.WEB_URL.matcher(url).matches()
}
