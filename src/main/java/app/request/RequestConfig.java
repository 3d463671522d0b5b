package app.request;

/** The sensor feature's request settings; the feature manager keeps them and reads none yet. */
public final class RequestConfig {
}
