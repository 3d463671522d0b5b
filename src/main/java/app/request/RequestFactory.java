package app.request;

/**
 * The engine's one request maker: the GNSS controller gets it before it hands a fence-data request
 * to the request executor (DispatchTask kind 3), which sends it with the engine's HTTP client.
 */
public class RequestFactory {
    private static final RequestFactory instance = new RequestFactory();

    protected RequestFactory() {
    }

    public static RequestFactory getInstance() {
        return instance;
    }
}
