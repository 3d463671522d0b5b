package callbacks;

/**
 * Receives the messages of an engine worker handler, unpacked: obj, what, arg1 and arg2. The
 * network-location manager's steps are driven through it.
 */
public interface MessageCallback {
    void onMessage(Object obj, int what, int arg1, int arg2);
}
