package dbsupport;

/** An SQLite failure, raised by the engine's database wrapper. */
public final class DatabaseException extends RuntimeException {
    public DatabaseException(Throwable cause) {
        super(cause);
    }
}
