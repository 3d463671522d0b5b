package Z4;

/** gnss.GnssProvider under the name the GNSS signal collector gets it by. */
public interface GnssProvider extends gnss.GnssProvider {
}
