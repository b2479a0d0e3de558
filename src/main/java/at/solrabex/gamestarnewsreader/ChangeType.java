/*
 * Enumerates the two kinds of entry a release change can have.
 */
package at.solrabex.gamestarnewsreader;

public enum ChangeType {
    BUGFIX,
    FEATURE
}
