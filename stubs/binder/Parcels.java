package binder;

import android.os.Parcel;

// Stand-in for an internal of Google Play services Maps (its parcel helper's writeStrongBinder),
// reached only by library bodies of merged classes; compile-only.
public final class Parcels {
    private Parcels() {
    }

    public static void writeBinder(Parcel parcel, Object binder) {
        throw new UnsupportedOperationException();
    }
}
