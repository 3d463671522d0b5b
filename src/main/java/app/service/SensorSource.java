package app.service;

/** The sensor source (sensorapi.SensorSource) as the context's services hand it out. */
public interface SensorSource {
}
