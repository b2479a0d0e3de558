/*
 * Immutable pair of a change kind and its display text, one entry within a ReleaseNote.
 */
package at.solrabex.gamestarnewsreader;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseChange {
    private final ChangeType changeType;

    private final String changeText;

    /**
     * Both arguments are checked up front, so a null change kind or text throws before any field
     * is set.
     */
    public ReleaseChange(ChangeType changeType, String changeText) {
        Intrinsics.checkNotNullParameter(changeType, "changeType");
        Intrinsics.checkNotNullParameter(changeText, "changeText");
        this.changeType = changeType;
        this.changeText = changeText;
    }

    public final String getChangeText() {
        return this.changeText;
    }

    public final ChangeType getChangeType() {
        return this.changeType;
    }
}
