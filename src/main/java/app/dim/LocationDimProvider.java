package app.dim;

/** The phone-state source (DimProvider) under the name the location guard reads it by. */
public interface LocationDimProvider {
    /** Registers the collection's phone-state router again (the collection's resume). */
    boolean bindCollection(phone.ModeChangeListener router, service.CellRequestCallback callback);
}
