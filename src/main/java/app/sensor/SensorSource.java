package app.sensor;

/** The sensor source (sensorapi.SensorSource) as the context's sensor hub hands it out. */
public interface SensorSource {
}
