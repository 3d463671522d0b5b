package app.registry;

/**
 * Holds the offline-location settings last read from the cloud config; replaced whole, never
 * changed in place.
 */
public final class SettingsRegistry {
    public static volatile LocationSettings config;

    private SettingsRegistry() {
    }
}
