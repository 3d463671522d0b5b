package app.location.config;

/**
 * Build-wide settings of the location engine. channel names the distribution channel; the
 * "WANXIANG" channel talks the legacy response format instead of the protocol buffers one.
 */
public final class SdkConfig {
    public static volatile String channel = "";

    private SdkConfig() {
    }
}
