package core;

/** Parses the decimal ids the engine keeps as text; malformed text throws, as Long.parseLong does. */
public final class NumberParser {
    public long parseLong(String text) {
        return Long.parseLong(text.trim());
    }
}
