package app.provider.dim;

/** The approximate-location provider (DimProvider) under the name the GNSS controller gets it by. */
public interface LocationDimProvider {
}
