package app.coroutine;

/**
 * The GNSS status the controller publishes for each fix: 1 dropped (with the stage's reason), 2
 * passed, 3 passed while a fence waits on a network fix; -1 before any fix. The soft timeout and
 * the loss record read it back.
 */
public class CoroutineUtils {
    private static volatile int state = -1;
    private static volatile int reason = -1;

    public static void reportStatus(int status, int why, boolean publish) {
        if (publish) {
            reason = why;
            state = status;
        }
    }

    public static int getState() {
        return state;
    }

    public static int getReason() {
        return reason;
    }
}
