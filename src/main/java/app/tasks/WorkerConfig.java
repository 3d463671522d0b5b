package app.tasks;

/** The upload tunnels' worker's setup under the name the tunnel model takes it by: an app.upload.TunnelGroup. */
public abstract class WorkerConfig {
}
