package scheduling;

import android.content.Context;

import clocks.Ticker;
import inject.EventStoreRef;

// Stand-in for Google DataTransport's internal JobInfoScheduler, reached only by library bodies of
// merged classes; compile-only.
public class SchedulerImpl {
    public SchedulerImpl(Context context, EventStoreRef eventStore, Ticker clock) {
    }
}
