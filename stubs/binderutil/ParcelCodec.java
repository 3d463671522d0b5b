package binderutil;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for an internal of Google Play services Wallet (its parcel helper; the library is not
// served), reached only by library bodies of merged classes; compile-only.
public final class ParcelCodec {
    public static int marker;

    private ParcelCodec() {
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        throw new UnsupportedOperationException();
    }
}
