package text;

/** Joins text parts, e.g. the request's context info, a separator and the host's tag. */
public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
