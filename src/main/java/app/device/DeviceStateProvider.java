package app.device;

/** The phone-state source (DimProvider) as the source of the power and screen state. */
public interface DeviceStateProvider {
}
