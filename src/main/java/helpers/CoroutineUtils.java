package helpers;

/** The controller's GNSS status (app.coroutine.CoroutineUtils) under the name the loss tracker reads. */
public abstract class CoroutineUtils extends app.coroutine.CoroutineUtils {
    public static int currentLevel() {
        return getState();
    }
}
