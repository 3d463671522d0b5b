package app.battery;

/** The telephony source (TelephonyProvider) under the name the cloud config's request reads it by. */
public interface BatteryInfoProvider {
}
