package app.location.protocol;

/**
 * The engine's one handle on the network-location protocol: the protocol version it speaks and
 * the protocol client that decodes server replies. The host sets parser when it builds the APS
 * client.
 */
public final class ProtocolCodec {
    private static volatile ProtocolCodec instance;

    /** Protocol version sent with every decoded message, e.g. "v59". */
    public volatile String version = "v59";
    public volatile com.autonavi.aps.protocol.aps.a.b_2 parser;

    private ProtocolCodec() {
    }

    public static ProtocolCodec getInstance() {
        if (instance == null) {
            synchronized (ProtocolCodec.class) {
                if (instance == null) {
                    instance = new ProtocolCodec();
                }
            }
        }
        return instance;
    }
}
