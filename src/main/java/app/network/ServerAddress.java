package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.transfer.UploadResult;

import maps.loader.MapsSupport;

/** Posts an upload batch to the tunnel's server. */
public final class ServerAddress {
    private ServerAddress() {
    }

    /** Returns the server's HTTP status, or INVALID when there is no URL or no answer. */
    public static UploadResult post(String url, byte[] body) {
        if (url == null || url.isEmpty() || body == null) {
            return UploadResult.INVALID;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            return new UploadResult(code);
        } catch (IOException | RuntimeException e) {
            MapsSupport.logErrorException("ServerAddress", e);
            return UploadResult.INVALID;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
