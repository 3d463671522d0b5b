package gnss.algo;

import app.cache.FenceRegistry;
import app.gnss.GeoFence;

import com.amap.location.support.bean.location.AmapLocation;

import gnss.assist.AssistConfig;

import iod.registry.StringUtils;

import location.fence.AreaTracker;
import location.fence.FenceTask;

import service.CellRequestCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * The fence file loader of the GNSS session (its owner the session's FenceRegistry, whose tracker
 * gets the file's GeoFence lines) and of the restrictor (its owner RestrictorConfig, whose lists
 * get the file's CircleFence lines, each fence followed by the area its network fix must lie in).
 * Its key is the file's URL: the restrictor's url, else AssistConfig.urlPrefix. The first commit
 * gives the lines' format (GeoFence.parse, CircleFence.parse) but not how a file orders them; one
 * record a line is the plainest.
 */
public final class FenceLoader extends FenceTask {
    public final Object owner;

    public FenceLoader(Object owner, String directory, CellRequestCallback callback) {
        super("fence_", directory, callback);
        this.owner = owner;
    }

    /** Each fix the GNSS controller hands on places the loader (FenceTask.updateFence). */
    public void updateLocation(AmapLocation location) {
        updateFence(location);
    }

    @Override
    public String getKey() {
        return owner instanceof RestrictorConfig ? ((RestrictorConfig) owner).url : AssistConfig.urlPrefix;
    }

    @Override
    public boolean usesSubdirectory() {
        return false;
    }

    @Override
    public void writeFence(File file) {
        ArrayList<String> lines = StringUtils.readLines(file);
        if (owner instanceof RestrictorConfig) {
            RestrictorConfig restrictor = (RestrictorConfig) owner;
            restrictor.rwLock.writeLock().lock();
            try {
                restrictor.listeners.clear();
                restrictor.queue.clear();
                for (int i = 0; i + 1 < lines.size(); i += 2) {
                    CircleFence fence = CircleFence.parse(lines.get(i));
                    CircleFence area = CircleFence.parse(lines.get(i + 1));
                    if (fence != null && area != null) {
                        restrictor.listeners.add(fence);
                        restrictor.queue.add(area);
                    }
                }
                restrictor.initialized = true;
            } finally {
                restrictor.rwLock.writeLock().unlock();
            }
        } else if (owner instanceof FenceRegistry && ((FenceRegistry) owner).tracker instanceof AreaTracker) {
            ArrayList fences = new ArrayList();
            for (String line : lines) {
                GeoFence fence = GeoFence.parse(line);
                if (fence != null) {
                    fences.add(fence);
                }
            }
            ((AreaTracker) ((FenceRegistry) owner).tracker).setAreas(fences);
        }
    }
}
