package session;

/**
 * The running locate session: task.target is the track holder (a StateHolder whose first is the
 * Tracker and third the last record), options the request options the host set.
 */
public final class Session {
    public static volatile Task task;
    public static volatile Options options;

    private Session() {
    }

    public static class Task {
        public final Object target;

        public Task(Object target) {
            this.target = target;
        }
    }

    public static class Options {
        public int retryMode = 3;
    }
}
