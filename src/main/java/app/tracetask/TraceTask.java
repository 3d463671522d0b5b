package app.tracetask;

/** One round of trace processing, which TaskRunnable case 19 runs on the trace's thread. */
public interface TraceTask {
    void process();
}
