// Stand-in for an internal of Google Play services location (LocationRequestInternal), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import com.google.android.gms.location.LocationRequest;

public final class RequestWrapper {
    public RequestWrapper(LocationRequest request, Object clients, boolean a, boolean b, boolean c, boolean d, long expireAt) {
    }
}
