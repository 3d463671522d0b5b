// Stand-in for kotlinx.serialization's internal escape tables (ESCAPE_MARKERS, ESCAPE_STRINGS),
// reached only by library bodies of merged classes; compile-only.
package app.json;

public final class JsonEscapes {
    public static byte[] markers;
    public static String[] replacements;
}
