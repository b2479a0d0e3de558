package at.solrabex.gamestarnewsreader;

import h.x.c.q;

/**
 * One app version and the changes shipped in it, shown in the what's-new list.
 */
public final class ReleaseNote {
    private final String version;

    private final ReleaseChange[] changes;

    public ReleaseNote(String version, ReleaseChange... changes) {
        q.e(version, "version");
        q.e(changes, "changes");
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
