package at.solrabex.gamestarnewsreader.shared.database;

/**
 * Reported to analytics when setupDatabase fails and the store is wiped.
 */
public final class CorruptDatabaseException extends Exception {
    public CorruptDatabaseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
