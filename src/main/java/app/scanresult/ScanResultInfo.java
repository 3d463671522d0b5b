package app.scanresult;

/** The outcome of a network-location round: its code (6 a timeout) and message (the request id). */
public final class ScanResultInfo {
    public int code;
    public String message;
}
