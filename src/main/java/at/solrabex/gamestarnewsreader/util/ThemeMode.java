package at.solrabex.gamestarnewsreader.util;

/**
 * Possible States to configure the dark mode.
 */
public enum ThemeMode {
    /**
     * Each value maps to one AppCompat night mode in DarkModeHelper.
     */
    YES,
    NO,
    FOLLOW_SYSTEM;
}
