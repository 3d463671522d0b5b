package text;

/** A StringBuilder that starts with two parts, e.g. a label and its separator. */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
