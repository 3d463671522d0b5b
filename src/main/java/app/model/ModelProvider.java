package app.model;

import app.sensor.SensorModelProvider;

/** The providers' model provider (AppContext.providers.getModelProvider()) and its static holder. */
public final class ModelProvider implements SensorModelProvider {
    public static final ModelProvider instance = new ModelProvider();

    private ModelProvider() {
    }
}
