package app.upload;

import app.upload.tunnel.DataTunnel;
import app.upload.tunnel.DbTunnelConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The upload tunnels of one session as the tunnels' router (app.event.EventRouter) drives them: the
 * counting tunnel over the database and the data tunnels for binary, raw, text and extra uploads;
 * a tunnel that is not set is skipped.
 */
public final class TunnelGroup extends app.tasks.WorkerConfig {
    /** How text uploads are turned into bytes. */
    public static final Charset charset = StandardCharsets.UTF_8;

    public final Object lock = new Object();
    public DbTunnelConfig primary;
    public DataTunnel binaryTunnel;
    public DataTunnel rawTunnel;
    public DataTunnel textTunnel;
    public DataTunnel extraTunnel;
}
