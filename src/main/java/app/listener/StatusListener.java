package app.listener;

/**
 * A listener of the phone's state changes as the upload tunnels' router registers it (the
 * collection's EventRouter, kind 7).
 */
public interface StatusListener extends phone.ModeChangeListener {
}
