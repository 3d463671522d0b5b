package app.schema;

/** The columns the upload tunnels read from their tables, in the order their readers expect. */
public final class Columns {
    /** A count tunnel's row: the event type, its count and when it was counted. */
    public static final String[] countColumns = {"ID", "type", "value", "time"};
    /** A data tunnel's row: the type, the bytes, when they were queued and their size. */
    public static final String[] dataColumns = {"ID", "type", "data", "time", "size"};

    private Columns() {
    }
}
