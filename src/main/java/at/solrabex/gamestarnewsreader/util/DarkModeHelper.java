package at.solrabex.gamestarnewsreader.util;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeHelper {

    /**
     * Sets the night mode for the whole process; the change is not limited to one activity.
     */
    public static void applyDarkMode(ThemeMode darkModeConfig) {
        Intrinsics.e(darkModeConfig, "darkModeConfig");
        switch (darkModeConfig) {
            case YES:
                AppCompatDelegate.G(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case NO:
                AppCompatDelegate.G(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case FOLLOW_SYSTEM:
                AppCompatDelegate.G(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
