package upload;

import android.os.HandlerThread;

import batch.BatchCallback;
import batch.Gate;
import cache.MemoryCache;
import emoji.SlotHolder;
import handlers.HandlerProxy;
import looper.LooperRef;
import tracker.Tick;
import tracking.TrackingConfig;

/**
 * Uploads what the data collector gathered, on its own worker thread, ticking on the collector's
 * looper. peakTimes and randomTime come from the prefs and spread uploads away from peak hours.
 */
public class UploadManager extends uploader.ExceptionHolder {
    public static volatile int[][] peakTimes;
    public static volatile int randomTime;

    public Tick tickTask;
    public LooperRef looperRef;
    public SlotHolder collector;
    public TrackingConfig config;
    public Gate uploadGate;
    public BatchCallback batchUploader;
    public MemoryCache memoryCache;
    public HandlerThread workerThread;
    public HandlerProxy handler;
    public boolean started;

    public boolean isReady() {
        return workerThread != null && workerThread.isAlive();
    }

    public void prepare() {
        if (workerThread != null && !workerThread.isAlive()) {
            workerThread.start();
        }
    }

    public void start() {
        started = true;
        uploadQueue = uploadGate;
    }

    /** Runs the upload tick now on the manager's handler. */
    @Override
    public void flush() {
        if (handler != null) {
            handler.postDelayed(0L, tickTask);
        }
    }
}
