package network;

/** The Wi-Fi source as the network-location request reads it: the joined network's Wi-Fi standard. */
public interface NetworkInfoProvider {
    int getState();
}
