/*
 * Supplies the release-notes list and decides once per new version whether to show it.
 * shouldShowWhatsNew takes the first note from buildReleaseNotes as the newest version and
 * compares it with the version saved in the activity's preferences.
 */
package at.solrabex.gamestarnewsreader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WhatsNew {

    /**
     * Builds the notes newest first, with text resolved from string resources; the first entry
     * must stay the latest version, since shouldShowWhatsNew reads only that one.
     */
    public static final ArrayList<ReleaseNote> buildReleaseNotes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList res = CollectionsKt.arrayListOf(new ReleaseNote[]{
                new ReleaseNote("3.1.0", new ReleaseChange[]{new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v3_1_0_app_icon))}),
                new ReleaseNote("3.0.5", new ReleaseChange[]{new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v3_0_5_feed_contact_info))}),
                new ReleaseNote("3.0.0", new ReleaseChange[]{
                        new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v3_0_0_new_name)),
                        new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v3_0_0_redesign)),
                        new ReleaseChange(ChangeType.BUGFIX, context.getString(R.string.v3_0_0_widget_refresh)),
                        new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v3_0_0_coloring))
                }),
                new ReleaseNote("2.7.0", new ReleaseChange[]{new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v2_7_0_darkmode_added))}),
                new ReleaseNote("2.6.0", new ReleaseChange[]{new ReleaseChange(ChangeType.FEATURE, context.getString(R.string.v2_6_0_added_widget))})
        });
        return res;
    }

    public static final boolean shouldShowWhatsNew(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Activity.getPreferences uses a file tied to the activity class, so the stored version is
        // kept per activity.
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        String newestVersion = (CollectionsKt.first(buildReleaseNotes(activity))).getVersion();
        // An empty default marks that no version was ever stored. Example: a stored 3.0.5 and a
        // newest 3.1.0 give true and save 3.1.0, and a later call then returns false.
        String lastDisplayedVersion = preferences.getString("LAST_DISPLAYED_VERSION", "");
        // Shows only when a different version was stored before; the new version is saved at once
        // (on a first launch too) so it shows a single time.
        if (!Intrinsics.areEqual(lastDisplayedVersion, newestVersion)) {
            preferences.edit().putString("LAST_DISPLAYED_VERSION", newestVersion).apply();
            return !Intrinsics.areEqual(lastDisplayedVersion, "");
        } else {
            return false;
        }
    }
}
