package download;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import android.os.Handler;

import app.util.holder.OfflineSettings;
import nodes.DownloadPipeline;
import sources.OfflineSource;
import tracker.Tick;

/**
 * Fetches offline location data on its own thread ("OfflineDownloader"), away from the peak
 * times; handler is set by that thread once its looper runs.
 */
public class OfflineDownloader {
    public ReentrantReadWriteLock lock;
    public Object monitor;
    public Tick tick;
    public OfflineSettings settings;
    public OfflineSource source;
    public int[][] peakTimes;
    public int randomTime;
    public DownloadPipeline pipeline;
    public volatile Handler handler;
}
