package app.download;

/**
 * HTTP client interface for async and sync requests.
 */
public interface HttpClient {

    /**
     * Sends a sync GET request.
     *
     * @param params request params
     * @return HTTP response
     */
    HttpResponse get(RequestParams params);

    /**
     * Sends a sync POST request.
     *
     * @param params request params
     * @return HTTP response
     */
    HttpResponse post(RequestParams params);

    /**
     * Sends an async GET request.
     *
     * @param params   request params
     * @param listener response callback
     */
    void get(RequestParams params, ResponseListener listener);

    /**
     * Sends an async POST request.
     *
     * @param params   request params
     * @param listener response callback
     */
    void post(RequestParams params, ResponseListener listener);

    /**
     * Cancels a pending request.
     *
     * @param params request params
     */
    void cancelRequest(RequestParams params);
}
