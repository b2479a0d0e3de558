package at.solrabex.gamestarnewsreader.shared.changelog;

import android.content.Context;

import at.solrabex.gamestarnewsreader.ChangeType;
import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.util.ContextColors;

import cn.nekocode.badge.BadgeDrawable;

import kotlin.NoWhenBranchMatchedException;

public final class ChangelogStyler {

    /**
     * Passes the type's label and colour to the entry and returns the same entry.
     */
    public static final BadgeDrawable.Builder applyStyle(BadgeDrawable.Builder entry, ChangeType type, Context context) {
        styleText(entry, type, context);
        return entry;
    }

    private static final int colorFor(ChangeType type, Context context) {
        int colorRes;
        // Only FEATURE and BUGFIX are mapped. Any other ChangeType throws
        // NoWhenBranchMatchedException, both here and in labelFor.
        switch (type) {
            case FEATURE:
                colorRes = R.color.primaryColor;
                break;
            case BUGFIX:
                colorRes = R.color.accentDarkColor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ContextColors.getColorCompat(context, colorRes);
    }

    private static final String labelFor(ChangeType type) {
        switch (type) {
            case FEATURE:
                return "FEATURE";
            case BUGFIX:
                return "BUGFIX";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final BadgeDrawable.Builder styleText(BadgeDrawable.Builder entry, ChangeType type, Context context) {
        entry.text1(labelFor(type));
        entry.badgeColor(colorFor(type, context));
        return entry;
    }
}
