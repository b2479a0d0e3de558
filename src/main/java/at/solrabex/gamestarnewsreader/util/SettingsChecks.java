/*
 * Reports whether a feed selection holds at least one feed, returning false when its feed list is
 * empty.
 */
package at.solrabex.gamestarnewsreader.util;

import at.solrabex.gamestarnewsreader.util.selection.FeedSelection;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChecks {

    public static boolean hasAioEntries(FeedSelection aioSettings) {
        Intrinsics.checkNotNullParameter(aioSettings, "aioSettings");
        return !aioSettings.getFeeds().isEmpty();
    }
}
