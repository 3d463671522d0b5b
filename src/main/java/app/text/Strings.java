package app.text;

/** Joins file names and URLs from their parts. */
public final class Strings {
    private Strings() {
    }

    /** Appends each part to the builder, which may hold a first part already, and returns it all. */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
