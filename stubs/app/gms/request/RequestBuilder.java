// Stand-in for an internal of Google Play services location (LocationRequest.Builder with its hidden setters), reached only by library
// bodies of merged classes; compile-only.
package app.gms.request;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class RequestBuilder {
    public long minUpdateInterval;
    public long durationMillis;
    public boolean bypass;
    public int throttleBehavior;
    public boolean waitForAccurateLocation;
    public WorkSource workSource;

    public RequestBuilder(int priority, long intervalMillis) {
    }

    public void setMaxUpdateAge(long maxUpdateAgeMillis) {
        throw new UnsupportedOperationException();
    }

    public void setGranularity(int granularity) {
        throw new UnsupportedOperationException();
    }

    public LocationRequest build() {
        throw new UnsupportedOperationException();
    }
}
