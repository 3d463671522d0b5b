package creators;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for an internal of Google Play services (the SafeParcelable creators, merged into one
// class with a kind), reached only by library bodies of merged classes; compile-only.
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
