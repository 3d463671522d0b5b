package mapdelegate;

import android.os.IInterface;

// Stand-in for an internal of Google Play services Maps (the marker delegate interface), reached
// only by library bodies of merged classes; compile-only.
public interface MarkerDelegate extends IInterface {
}
