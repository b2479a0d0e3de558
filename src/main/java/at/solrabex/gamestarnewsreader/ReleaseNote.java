/*
 * Holds one app version label with the changes shipped in it, as built by WhatsNew.
 */
package at.solrabex.gamestarnewsreader;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseNote {
    private final String version;

    private final ReleaseChange[] changes;

    /**
     * Varargs lets callers list changes inline; the array is kept and returned as passed, not
     * copied.
     */
    public ReleaseNote(String version, ReleaseChange... changes) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(changes, "changes");
        this.version = version;
        this.changes = changes;
    }

    public final ReleaseChange[] getChanges() {
        return this.changes;
    }

    public final String getVersion() {
        return this.version;
    }
}
