package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Google Play services Wallet's ButtonOptions (the library is not served), reached
// only by library bodies of merged classes; compile-only.
public final class ButtonOptions implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        throw new UnsupportedOperationException();
    }
}
