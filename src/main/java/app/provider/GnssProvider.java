package app.provider;

/** gnss.GnssProvider under the name the GNSS algorithms get the engine's GNSS provider by. */
public interface GnssProvider extends gnss.GnssProvider {
}
