/*
 * Holds a response's status, headers, body and error, and turns a raw input stream into body
 * bytes. readBody checks Content-Encoding through getHeader and, when it mentions gzip, tries to
 * read the stream as gzip before copying everything into a byte array.
 */
package app.download;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import iod.registry.StringUtils;

/**
 * HTTP response container.
 */
public class HttpResponse {

    public int statusCode;
    /** Response headers. */
    public Map headers;
    public byte[] body;
    public ByteArrayInputStream bodyStream;
    public Exception error;
    public int errorCode;

    public HttpResponse() {
    }

    /**
     * Returns the last header value for the given name.
     *
     * @param name header name
     * @return header value, or null
     */
    public final String getHeader(String name) {
        // Each header name maps to a list of values; the last one is returned, and a missing name,
        // an empty list or a null map gives null.
        List values = headers == null ? null : (List) this.headers.get(name);

        if (values != null && !values.isEmpty()) {
            return (String) values.get(values.size() - 1);
        }
        return null;
    }

    /**
     * Reads a stream into a byte array, unzipping gzip content.
     *
     * @param input source stream
     * @return byte array, or null on error
     */
    public final byte[] readBody(InputStream input) {
        if (input == null) {
            return null;
        }

        if (this.headers != null) {
            String encoding = getHeader("Content-Encoding");

            if (encoding != null && encoding.contains("gzip")) {
                BufferedInputStream buffered = new BufferedInputStream(input);
                // The mark lets the stream rewind if GZIPInputStream, which reads the gzip header
                // when constructed, throws; the raw bytes are then read from the start.
                buffered.mark(Integer.MAX_VALUE);
                try {
                    input = new GZIPInputStream(buffered);
                    // Once the header is accepted, a zero mark limit lets the buffer drop the mark
                    // instead of holding the whole stream.
                    buffered.mark(0);
                } catch (IOException ignored) {
                    input = buffered;
                    try {
                        buffered.reset();
                    } catch (IOException resetFailed) {
                    }
                }
            }
        }

        InputStream reader = new BufferedInputStream(input);
        byte[] buffer = new byte[512];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] result;
        try {
            int read;
            do {
                // Copies 512 bytes at a time until -1; an IOException at any point, including
                // corrupt gzip data, yields null, and the finally block closes the reader.
                read = reader.read(buffer);
                if (read == -1) {
                    result = output.toByteArray();
                    return result;
                }
                output.write(buffer, 0, read);
            } while (true);
        } catch (IOException e) {
            return null;
        } finally {
            StringUtils.closeQuietly(reader);
        }
    }
}
