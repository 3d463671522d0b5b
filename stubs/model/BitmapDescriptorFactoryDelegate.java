package model;

import android.os.IInterface;

// Stand-in for an internal of Google Play services Maps (the bitmap-descriptor factory delegate
// interface), reached only by library bodies of merged classes; compile-only.
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
