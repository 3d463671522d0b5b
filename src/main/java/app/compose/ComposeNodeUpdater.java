package app.compose;

import java.util.Objects;

/** The null check that the count tunnel's handler (EventRouter type 12) makes on its message. */
public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    public static void accept(Object value) {
        Objects.requireNonNull(value);
    }
}
