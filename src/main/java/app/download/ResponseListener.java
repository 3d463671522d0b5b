package app.download;

/**
 * HTTP response listener callback.
 */
public interface ResponseListener {

    /**
     * Called when response completes.
     *
     * @param response parsed HTTP response
     * @param params   request params
     */
    void onResponse(HttpResponse response, RequestParams params);
}
