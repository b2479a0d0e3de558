/*
 * Gives each feed a stable color derived from its URL, and wraps compat color lookup for a
 * context. The URL becomes a name-based UUID whose upper bits seed a Random that picks the hue,
 * while saturation and value are fixed.
 */
@file:JvmName("ContextColors")

package at.solrabex.gamestarnewsreader.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed
import java.util.Random
import java.util.UUID

@JvmName("defaultColorFor")
fun colorForFeed(feed: AioFeed) = colorForSeed(feed.url)

private fun colorForSeed(s: String): Int {
    return Color.HSVToColor(floatArrayOf(UUID.nameUUIDFromBytes(s.toByteArray()).mostSignificantBits.let { fromBits ->
        // The first generated value is skipped; the second one picks the hue
        val rnd = Random(fromBits)
        rnd.nextInt()
        // nextInt(360) yields a whole hue from 0 to 359 degrees.
        rnd.nextInt(360).toFloat()
    }, 0.33f, 0.8f))
}

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
