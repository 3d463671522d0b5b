package app.satellite;

/** A satellite of the GNSS provider's latest status. */
public class SatelliteInfo extends app.gnss.Satellite {
}
