package app.provider.gnss;

/** gnss.GnssProvider under the name the controller gets the engine's GNSS provider by. */
public interface GnssProvider extends gnss.GnssProvider {
}
