package wifi;

import app.ime.TaggedHolder;

/**
 * The collection's Wi-Fi scanner as its phone-state router (kind 4) reaches it: a change of the
 * cell posts the scanner's cell update (TaskRunnable case 17) on its handler.
 */
public abstract class WifiScanner extends app.signal.WifiScanner {
    public TaggedHolder taggedHolder;
}
