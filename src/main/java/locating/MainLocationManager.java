package locating;

/**
 * primary.MainLocationManager under the name the background task reaches the outdoor manager by.
 */
public abstract class MainLocationManager {
    public outdoor.OutdoorLocationManager outdoorManager;
}
