package app.provider.network;

/** The Wi-Fi scan provider (ScanResultProvider) under the name the GNSS controller gets it by. */
public interface NetworkInfoProvider {
}
