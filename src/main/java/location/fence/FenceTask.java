/*
 * Base for fence loaders that select a local fence.blds file once a location and a key are
 * available, then post a TaskRunnable to the store. updateFence records the location and chooses
 * the file, placed under a subdirectory named by the app name when usesSubdirectory is true. The
 * first time a file is chosen, it sets fenceActive and reposts the listener; load reposts it as
 * well. Downloaded files arrive in onDownloaded and go to writeFence only when its flag is true.
 */
package location.fence;

import app.deviceinfo.DeviceInfo;
import app.download.DiskCache;
import app.task.TaskRunnable;
import iod.registry.StringUtils;

import service.CellRequestCallback;

import com.amap.location.support.bean.location.AmapLocation;

import java.io.File;

public abstract class FenceTask extends app.fence.FenceLoader {
    public final TaskRunnable listener;
    public volatile boolean enabled;
    public volatile boolean fenceActive;
    public volatile AmapLocation lastLocation;

    public FenceTask(String basePrefix, String baseSuffix, CellRequestCallback callback) {
        super(basePrefix, baseSuffix, callback);
        this.listener = new TaskRunnable(this, 3);
    }

    public FenceTask(String listPrefix, int retryLimit, CellRequestCallback callback) {
        super("hot_area_v1", listPrefix, callback);
        this.retries = retryLimit;
        this.listener = new TaskRunnable(this, 3);
    }

    @Override
    public final void onDownloaded(File file, boolean fromCache) {
        // A null file is ignored, and a file whose flag is false is not written either.
        if (file == null) {
            return;
        }
        if (fromCache) {
            writeFence(file);
        }
    }

    public abstract void writeFence(File file);

    @Override
    public final void g(AmapLocation location) {
        updateFence(location);
    }

    public abstract boolean usesSubdirectory();

    @Override
    public final void load() {
        registerListeners();
    }

    /**
     * Synchronized together with updateFence, so posting and fence selection never interleave on
     * the same instance.
     */
    public final synchronized void registerListeners() {
        store.removeCallback(listener);
        store.postTask(listener);
    }

    public final synchronized void updateFence(AmapLocation amapLocation) {
        lastLocation = amapLocation;
        firstLocation = amapLocation;
        // Once fenceActive is true, later calls only update lastLocation and firstLocation.
        if (!fenceActive && !StringUtils.isEmpty(getKey())) {
            if (usesSubdirectory()) {
                // If the app name is empty or "0", fenceFile is left as it was; if it is still
                // null, the task stays inactive and the next location tries again.
                if (!StringUtils.isEmpty(DeviceInfo.getAppName()) && !"0".equals(DeviceInfo.getAppName())) {
                    fenceFile = new File(directory + "/" + DeviceInfo.getAppName(), "fence.blds");
                }
            } else {
                fenceFile = new File(directory, "fence.blds");
            }
            if (fenceFile != null) {
                fenceActive = true;
                registerListeners();
            }
        }
    }
}
