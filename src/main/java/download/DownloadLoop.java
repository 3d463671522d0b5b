package download;

import android.os.Handler;
import android.os.Looper;

/**
 * The offline downloader's thread body: makes a looper, publishes its handler on the downloader
 * (waking whoever waits on the monitor), then loops.
 */
public class DownloadLoop implements Runnable {
    public final OfflineDownloader downloader;

    public DownloadLoop(OfflineDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        Looper.prepare();
        Handler handler = new Handler(Looper.myLooper());
        synchronized (downloader.monitor) {
            downloader.handler = handler;
            downloader.monitor.notifyAll();
        }
        Looper.loop();
    }
}
