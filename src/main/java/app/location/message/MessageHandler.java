package app.location.message;

/**
 * Receives the messages of an engine worker handler, unpacked: obj, what, arg1 and arg2.
 */
public interface MessageHandler {
    void handleMessage(Object obj, int what, int arg1, int arg2);
}
