package s3;

import app.gnss2.IodSnapshot;
import app.location.filter.FilterConfig;

import w4.AmapLocationExtra;

/**
 * The owner of the network-location filter (LocationCallback's kind 5): g holds the filter's state
 * and its last accepted fix, h the last filter code, k whether the last fix was indoors, and e.f
 * the filter config whose indoor flag follows it. a(fix) keeps each fix that the filter lets out.
 */
public class NetLocManager {
    /** Set to let fixes pass unfiltered. */
    public boolean i;
    public final IodSnapshot g = new IodSnapshot();
    public int h = -1;
    public boolean k;
    public final Config e = new Config();
    public volatile AmapLocationExtra lastFix;

    public void a(AmapLocationExtra fix) {
        lastFix = fix;
    }

    /** The filter's settings. */
    public static final class Config {
        public final Object f = new FilterConfig();
    }
}
