/*
 * Maps each ThemeMode value to the matching AppCompat night mode and sets it as the app-wide
 * default. AppCompat then recreates started activities whose effective night mode changes.
 */
package at.solrabex.gamestarnewsreader.util;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeHelper {

    public static void applyDarkMode(ThemeMode darkModeConfig) {
        Intrinsics.checkNotNullParameter(darkModeConfig, "darkModeConfig");
        switch (darkModeConfig) {
            case YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case FOLLOW_SYSTEM:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
