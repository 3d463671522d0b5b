package app.location.protocol;

import app.track.ApsAuthority;

/**
 * The engine's one handle on the network-location protocol: the protocol version it speaks and
 * the protocol client that decodes server replies, the one ApsAuthority builds for that version.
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
                    ProtocolCodec codec = new ProtocolCodec();
                    ApsAuthority authority = ApsAuthority.getInstance();
                    authority.setVersion(codec.version);
                    codec.parser = authority.protocolClient;
                    instance = codec;
                }
            }
        }
        return instance;
    }
}
