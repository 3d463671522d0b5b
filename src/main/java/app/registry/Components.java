package app.registry;

import java.util.function.Supplier;

import app.download.HttpClient;
import app.download.UrlHttpClient;
import app.scan.ScanService;

/**
 * The location engine's shared components, set by the host when it starts the engine.
 */
public final class Components {
    /** The hub topic under which HTTP response caches are told to drop their entries. */
    public static final String cacheTopic = "http_cache";

    public static volatile HttpClient httpClient = new UrlHttpClient();
    private static final ScanService scanService = new ScanService();
    public static volatile Supplier<ScanService> scanServiceProvider = () -> scanService;

    private Components() {
    }

    public static HttpClient httpClient() {
        return httpClient;
    }
}
