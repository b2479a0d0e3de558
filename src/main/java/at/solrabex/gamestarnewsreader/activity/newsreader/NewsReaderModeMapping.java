/*
 * Lookup table from MainView ordinal to switch branch: NEWS_LIST gives 1, NEWS_VIEWER gives 2, and
 * any other constant keeps 0.
 */
package at.solrabex.gamestarnewsreader.activity.newsreader;

public final class NewsReaderModeMapping {
    // maps NewsReaderActivity.Mode ordinals to switch branches
    public static final int[] $EnumSwitchMapping$0 = new int[NewsReaderActivity.MainView.values().length];

    static {
        $EnumSwitchMapping$0[NewsReaderActivity.MainView.NEWS_LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[NewsReaderActivity.MainView.NEWS_VIEWER.ordinal()] = 2;
    }
}
