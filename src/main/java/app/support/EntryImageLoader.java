package app.support;

/**
 * The callback of an HTTP text request: code is 1 when the body was read (data holds it), 4 for
 * no response, 5 for a response without a body, 6 for an HTTP error and 7 for a failure; data is
 * empty for every code but 1.
 */
public abstract class EntryImageLoader extends C8.d_2 {
    public abstract void onResult(int code, String data);

    /** onResult under the name the HTTP task (DispatchTask 3) calls. */
    @Override
    public final void m(int code, String body) {
        onResult(code, body);
    }
}
