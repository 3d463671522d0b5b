package app.signal;

/** The signal strengths of the modem's last signal-strength callback, in dBm (99 unknown). */
public final class SignalSnapshot {
    public volatile int gsm = 99;
    public volatile int cdma = 99;
    public volatile int level = 99;
}
