package at.solrabex.gamestarnewsreader;

import h.x.c.q;

/**
 * A single entry of a release note: its kind and the localized text.
 */
public final class ReleaseChange {
    private final ChangeType changeType;

    private final String changeText;

    public ReleaseChange(ChangeType changeType, String changeText) {
        q.e(changeType, "changeType");
        q.e(changeText, "changeText");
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
