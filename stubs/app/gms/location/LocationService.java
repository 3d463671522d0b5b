// Stand-in for an internal of Google Play services location (the IGoogleLocationManagerService proxy), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import android.os.Parcel;

public abstract class LocationService {
    public String descriptor;

    public abstract Parcel transactForReply(Parcel data, int code);

    public abstract void transactOneWay(Parcel data, int code);
}
