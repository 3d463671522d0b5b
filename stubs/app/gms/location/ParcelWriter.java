// Stand-in for an internal of Google Play services location (the SafeParcel writer), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void write(Parcel parcel, Object value) {
        throw new UnsupportedOperationException();
    }
}
