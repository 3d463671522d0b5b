package mapdelegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for an internal of Google Play services Maps (its parcel helper), reached only by
// library bodies of merged classes; compile-only.
public final class ParcelUtils {
    public static int initFlag;

    private ParcelUtils() {
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, Parcelable.Creator<T> creator) {
        throw new UnsupportedOperationException();
    }

    public static void writeInterface(Parcel out, IInterface value) {
        throw new UnsupportedOperationException();
    }
}
