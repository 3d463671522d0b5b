package app.support;

/**
 * The callback of an HTTP text request: code is 1 when the body was read (data holds it), 4 for
 * no response, 5 for a response without a body, 6 for an HTTP error and 7 for a failure; data is
 * empty for every code but 1.
 */
public abstract class EntryImageLoader {
    public abstract void onResult(int code, String data);
}
