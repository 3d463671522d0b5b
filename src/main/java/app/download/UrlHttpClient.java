package app.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The engine's HTTP client over HttpURLConnection. It keeps the path and query of each URL the
 * engine builds and takes scheme, host and port from the system property engine.server.url, so
 * that one server answers for all of the engine's hosts; with the property unset nothing is sent
 * and the request gets no response (null). The request's params go into the query.
 */
public final class UrlHttpClient implements HttpClient {
    public static final String SERVER_PROPERTY = "engine.server.url";

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "engine-http");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<RequestParams, Future<?>> pending = new ConcurrentHashMap<>();

    @Override
    public HttpResponse get(RequestParams params) {
        return send(params, false);
    }

    @Override
    public HttpResponse post(RequestParams params) {
        return send(params, true);
    }

    @Override
    public void get(RequestParams params, ResponseListener listener) {
        sendAsync(params, listener, false);
    }

    @Override
    public void post(RequestParams params, ResponseListener listener) {
        sendAsync(params, listener, true);
    }

    @Override
    public void cancelRequest(RequestParams params) {
        Future<?> future = params == null ? null : pending.remove(params);
        if (future != null) {
            future.cancel(true);
        }
    }

    private void sendAsync(RequestParams params, ResponseListener listener, boolean post) {
        // Kept as pending before it runs, so that a quick answer finds it there.
        FutureTask<Void> task = new FutureTask<>(() -> {
            HttpResponse response = send(params, post);
            // A cancelled request is answered to no one.
            if (pending.remove(params) != null) {
                listener.onResponse(response, params);
            }
        }, null);
        pending.put(params, task);
        executor.execute(task);
    }

    /** The URL sent to: the server's base, then the path and query of url, then the params. */
    static String target(String url, Map<?, ?> params) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return null;
        }
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        StringBuilder target = new StringBuilder(server.replaceAll("/+$", ""));
        target.append(path < 0 ? "/" : escapeIllegal(url.substring(path)));
        for (Map.Entry<?, ?> param : params.entrySet()) {
            target.append(target.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=')
                    .append(UrlEncoder.encode(String.valueOf(param.getValue()), null));
        }
        return target.toString();
    }

    /**
     * Percent-encodes the characters that may not stand in a URL as sent (e.g. the quotes and braces
     * of a JSON value in the query), as HTTP clients do; '%' and the URL's delimiters stay.
     */
    static String escapeIllegal(String pathAndQuery) {
        StringBuilder out = new StringBuilder(pathAndQuery.length());
        for (int i = 0; i < pathAndQuery.length(); ) {
            int c = pathAndQuery.codePointAt(i);
            i += Character.charCount(c);
            if (c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                for (byte b : new String(Character.toChars(c)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                out.appendCodePoint(c);
            }
        }
        return out.toString();
    }

    private HttpResponse send(RequestParams params, boolean post) {
        // Some of the engine's callers set the URL under the name key.
        String target = params == null ? null : target(params.url != null ? params.url : params.key, params.params);
        if (target == null) {
            return null;
        }
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<?, ?> header : ((Map<?, ?>) params.headers).entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                byte[] body = params.body == null ? new byte[0] : params.body;
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            response.statusCode = connection.getResponseCode();
            response.headers = connection.getHeaderFields();
            InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.body = response.readBody(in);
            // The download tasks (DispatchTask cases 3 and 9) read the body as a stream.
            response.bodyStream = response.body == null ? null : new java.io.ByteArrayInputStream(response.body);
            response.errorCode = response.statusCode == HttpURLConnection.HTTP_OK ? 0 : response.statusCode;
        } catch (IOException e) {
            response.error = e;
            response.errorCode = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
