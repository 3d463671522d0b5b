package app.gateway;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's local gateway settings from the cloud config's "gateway" section: whether requests
 * go through the gateway, the domains it proxies (domain to target) and the request limits it
 * keeps per strategy name.
 */
public final class LocalGateway {
    public volatile boolean enabled;
    public volatile boolean domainProxy;
    public volatile boolean limit;
    public final Map<String, String> domainPairs = new HashMap<>();
    /** Set once the stored strategies have been read, so that they are read at most once. */
    public boolean strategiesLoaded;
    public final Map<String, GatewayStrategy> strategies = new HashMap<>();
}
