package dim;

/** The phone-state source (DimProvider) under the name the app-status change reads it by. */
public interface LocationDimProvider {
}
