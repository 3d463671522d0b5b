package app.location.parse;

/**
 * The record kept of one network-location request; its result tells how the request ended.
 */
public final class RequestRecord {
    public final Result result = new Result();

    /** How a request ended: status 5 marks a failure, with detail "status*error". */
    public static final class Result {
        public volatile int status;
        public volatile String detail;
    }
}
