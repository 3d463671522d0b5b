// Stand-in for an internal of Google Play services location (CurrentLocationRequest with its hidden getters), reached only by library
// bodies of merged classes; compile-only.
package app.gms.request;

import android.os.WorkSource;

public final class CurrentLocationRequest {
    public int priority;
    public long durationMillis;
    public long maxUpdateAge;
    public int granularity;
    public boolean bypass;
    public int throttleBehavior;
    public WorkSource workSource;
}
