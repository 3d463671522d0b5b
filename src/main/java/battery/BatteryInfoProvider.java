package battery;

/** The telephony source (TelephonyProvider) under the name the collection's router reads it by. */
public interface BatteryInfoProvider {
}
