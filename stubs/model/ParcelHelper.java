package model;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for an internal of Google Play services Maps (its parcel helper), reached only by
// library bodies of merged classes; compile-only.
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeWrapper(Parcel out, IInterface value) {
        throw new UnsupportedOperationException();
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        throw new UnsupportedOperationException();
    }
}
