package app.provider.battery;

/** The telephony provider (TelephonyProvider) under the name the GNSS controller gets it by. */
public interface BatteryInfoProvider {
}
