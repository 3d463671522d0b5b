package app.transfer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import app.upload.tunnel.TunnelTask;

import core.AppContext;

import maps.loader.MapsSupport;

import service.CellRequestCallback;

/**
 * Runs a tunnel's uploads on its looper: each run sends one batch if the network's switch is on
 * and today's quota allows, then the next run comes after the tunnel's auto-upload gap.
 */
public final class UploadScheduler {
    /** The network codes the tunnels' settings use. */
    private static final int NET_NONE = 0;
    private static final int NET_MOBILE = 1;
    private static final int NET_WIFI = 2;

    /** While paused, no run is scheduled. */
    public volatile boolean paused;
    private TunnelTask task;
    private CellRequestCallback callback;
    private Handler handler;
    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            try {
                uploadOnce();
            } catch (Exception e) {
                MapsSupport.logErrorException("UploadScheduler", e);
            }
            schedule(task.getTimeGapOfAutoUpload());
        }
    };

    public void start(TunnelTask task, CellRequestCallback callback) {
        this.task = task;
        this.callback = callback;
        this.handler = new Handler((Looper) callback.target);
    }

    /** The next run comes after delay ms, in place of any run already waiting. */
    public void schedule(long delay) {
        if (handler == null || callback.stopped || paused) {
            return;
        }
        handler.removeCallbacks(run);
        handler.postDelayed(run, delay);
    }

    private void uploadOnce() {
        int net = networkType();
        if (net == NET_NONE || !task.isUploadEnabled(net) || task.getUploadedSize() <= 0) {
            return;
        }
        long budget = Math.min(task.getRemainingQuota(net), task.getSizeOfPerRequest(net));
        if (budget <= 0) {
            return;
        }
        Object payload = task.buildPayload(budget);
        if (payload == null) {
            return;
        }
        UploadResult result = task.upload(payload);
        if (result.isSuccess()) {
            task.deleteUploaded(payload);
            task.markUploaded(net, payload);
        } else {
            // The rows stay for the next run.
            task.resetLastId();
        }
    }

    /** Wi-Fi (or another unmetered link), mobile, or none. */
    private static int networkType() {
        Object context = AppContext.context;
        if (!(context instanceof Context)) {
            return NET_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NET_NONE;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NET_NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NET_MOBILE;
        }
        return NET_WIFI;
    }

    /** schedule, under the name the tunnels' router uses to start (again) after delay ms. */
    public void start(long delay) {
        schedule(delay);
    }

    /** No further runs until start; paused stays set until the router clears it. */
    public void pause() {
        paused = true;
        stop();
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(run);
        }
    }
}
