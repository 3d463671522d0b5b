package gnss.algo;

/**
 * The RTK navigation state that the algorithm manager keeps: mode is what native setup of the
 * ephemeris gave (1 ready), client the ephemeris path it was set up from, listener and handler the
 * ephemeris listener and the thread it is registered on, once (registered).
 */
public abstract class GnssMonitor {
    public int mode;
    public boolean registered;
    public Object listener;
    public Object handler;
    public Object client;
}
