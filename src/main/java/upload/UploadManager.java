package upload;

import android.os.HandlerThread;

import app.client.TunnelClient;
import app.config.TunnelConfig;
import app.download.UrlHttpClient;
import app.storage.DbProvider;
import app.task.CloudSettings;
import app.upload.tunnel.DataTunnel;

import batch.BatchCallback;
import batch.Gate;
import cache.MemoryCache;
import emoji.SlotHolder;
import handlers.HandlerProxy;
import looper.LooperRef;
import tracker.Tick;
import tracking.TrackingConfig;

import org.json.JSONObject;

import service.CellRequestCallback;

import store.DbStrategy;
import store.Entry;
import store.Recorder;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * The data tunnel the collected records go up through: its rows in the collection database,
     * posted to the engine's server under /collection; its settings are the "upload" object of the
     * cloud config's "c" section.
     */
    public DataTunnel tunnel;

    public boolean isReady() {
        return workerThread != null && workerThread.isAlive();
    }

    public void prepare() {
        if (workerThread != null && !workerThread.isAlive()) {
            workerThread.start();
        }
    }

    /** Each tick: opens the tunnel once, then hands it what the recorder has taken since. */
    public void start() {
        started = true;
        uploadQueue = uploadGate;
        if (tunnel == null && looperRef instanceof CellRequestCallback && collector != null && collector.store instanceof DbStrategy) {
            TunnelConfig settings = new TunnelConfig();
            JSONObject upload = CloudSettings.instance.getJson("c", new JSONObject()).optJSONObject("upload");
            settings.text = upload == null ? null : upload.toString();
            settings.reload();
            String server = System.getProperty(UrlHttpClient.SERVER_PROPERTY);
            DbProvider db = new DbProvider(((DbStrategy) collector.store).db);
            tunnel = new DataTunnel();
            tunnel.init(new TunnelClient(db, server == null ? null : server + "/collection"), settings, 0, (CellRequestCallback) looperRef);
        }
        Recorder recorder = collector == null ? null : (Recorder) collector.slotB;
        if (tunnel == null || recorder == null || recorder.pending == null) {
            return;
        }
        List<Object> taken;
        synchronized (recorder.pending) {
            taken = new ArrayList<>(recorder.pending);
            recorder.pending.clear();
        }
        for (Object entry : taken) {
            tunnel.upload(((Entry) entry).data);
        }
    }

    /** Runs the upload tick now on the manager's handler, then the tunnel's upload. */
    @Override
    public void flush() {
        if (handler != null) {
            handler.postDelayed(0L, () -> {
                start();
                if (tunnel != null) {
                    tunnel.timer.start(0L);
                }
            });
        }
    }
}
