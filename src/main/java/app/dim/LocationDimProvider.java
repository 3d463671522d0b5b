package app.dim;

/** The phone-state source (DimProvider) under the name the location guard reads it by. */
public interface LocationDimProvider {
}
