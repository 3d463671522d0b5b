package core;

import app.location.NetworkLocationManager;

/**
 * The context's members that name the providers and the network-location client (core.AppContext
 * implements it): the provider registry, and the network-location client under the names the GNSS
 * controller (locationManager) and its timeout tasks (scheduler) use, and the service hub as the
 * upload tunnels' router names it (components).
 */
public interface EngineProviders {
    ProviderRegistry providers = new ProviderRegistry();
    NetworkLocationManager locationManager = providers.networkManager();
    NetworkLocationManager scheduler = locationManager;
    /** The same client under indoor/outdoor detection's (locator) and the GNSS session's (i) names. */
    NetworkLocationManager locator = locationManager;
    NetworkLocationManager i = locationManager;
    /** The registry under the GNSS signal collector's name. */
    ProviderRegistry d = providers;
    /** The system sources under the upload tunnels' router's name: AppContext.services. */
    ProviderServices components = AppContext.services;
}
