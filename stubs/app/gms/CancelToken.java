// Stand-in for an internal of Google Play services location (ICancelToken), reached only by library
// bodies of merged classes; compile-only.
package app.gms;

import android.os.IInterface;

public interface CancelToken extends IInterface {
}
