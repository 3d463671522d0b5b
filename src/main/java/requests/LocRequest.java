package requests;

import app.download.RequestParams;
import policy.ServerInfo;
import scan.Fingerprint;

/** One online network-location request and the options it is sent with. */
public class LocRequest extends RequestParams {
    public final Fingerprint fingerprint;
    /** The last track snapshot sent along, or null. */
    public final byte[] trackData;
    public final String requestId;
    public final ServerInfo server;
    public Object extension;
    public int retryMode;
    public boolean highAccuracy;
    public boolean reuseLast;
    public boolean compressed;
    /** The local cache was already asked this round, so a failure needn't ask it again. */
    public boolean cacheQueried;
    public int version;
    public int flag;
    public int workType;
    public String extra;
    public int level;

    public LocRequest(Fingerprint fingerprint, byte[] trackData, String requestId, ServerInfo server) {
        this.fingerprint = fingerprint;
        this.trackData = trackData;
        this.requestId = requestId;
        this.server = server;
        this.key = requestId;
    }
}
