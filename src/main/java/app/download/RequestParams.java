package app.download;

import android.util.Base64;

import app.deviceinfo.DeviceInfo;

import iod.registry.StringUtils;

import java.util.HashMap;

/**
 * HTTP request parameters container.
 */
public class RequestParams {

    public String key;
    public boolean signed = true;
    public byte[] body;
    /** The URL as the engine builds it; the HTTP client sends it to the engine's server. */
    public String url;
    /** Request headers by name. */
    public HashMap headers = new HashMap();

    public HashMap params = new HashMap();

    public RequestParams() {
    }

    /**
     * Adds a parameter if key and value are both non-empty.
     *
     * @param key   parameter name
     * @param value parameter value
     */
    public final void putParam(String key, String value) {
        // An empty key or value is dropped silently, so it never overwrites an existing entry.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            this.params.put(key, value);
        }
    }

    /**
     * Adds the default source and key parameters.
     */
    public final void addDefaultParams() {
        // Uses put directly, so these two entries replace any earlier values stored under the same
        // names.
        params.put("aps_c_src",
                Base64.encodeToString(("lc_" + (int) DeviceInfo.productId).getBytes(), Base64.NO_WRAP));
        params.put("aps_c_key",
                Base64.encodeToString((DeviceInfo.getProductVersion() + "*" +
                        DeviceInfo.getHardwareName()).getBytes(), Base64.NO_WRAP));
    }

    /** Starts a fresh request: no headers or parameters yet. */
    public final void init() {
        headers.clear();
        params.clear();
    }

    /** A request sent as it is built: unsigned, with the headers and body its caller gives. */
    public final void prepare() {
        signed = false;
    }

    /** A header sent with the request; a later one under the same name replaces it. */
    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
