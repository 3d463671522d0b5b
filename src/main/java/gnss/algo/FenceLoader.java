package gnss.algo;

import app.cache.FenceRegistry;
import app.gnss.GeoFence;

import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import location.fence.AreaTracker;
import location.fence.FenceTask;
import location.fence.Shape;

import service.CellRequestCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * The fence loader of the GNSS session (its registry's areas, one GeoFence line each) and of the
 * restrictor (its parallel lists of GNSS fences and network-fix fences: each line holds the GNSS
 * fence and then the network-fix fence, two CircleFence strings separated by ';').
 */
public final class FenceLoader extends FenceTask {
    private final FenceRegistry registry;
    private final RestrictorConfig restrictor;

    public FenceLoader(FenceRegistry registry, String directory, CellRequestCallback callback) {
        super("gnss_fence", directory, callback);
        this.registry = registry;
        this.restrictor = null;
    }

    public FenceLoader(RestrictorConfig restrictor, String directory, CellRequestCallback callback) {
        super("restrictor_fence", directory, callback);
        this.registry = null;
        this.restrictor = restrictor;
    }

    /** The restrictor's fence URL; the session's fences have none. */
    @Override
    public String getKey() {
        return restrictor != null ? restrictor.url : "";
    }

    @Override
    public boolean usesSubdirectory() {
        return false;
    }

    /** updateFence under the name the GNSS controller's fence check calls it by. */
    public void updateLocation(AmapLocation location) {
        updateFence(location);
    }

    @Override
    public void writeFence(File file) {
        ArrayList<String> lines = StringUtils.readLines(file);
        if (restrictor == null) {
            ArrayList<Shape> areas = new ArrayList<>();
            for (String line : lines) {
                GeoFence fence = GeoFence.parse(line);
                if (fence != null) {
                    areas.add(fence);
                }
            }
            ((AreaTracker) registry.tracker).setAreas(areas);
            return;
        }
        ArrayList<CircleFence> gnssFences = new ArrayList<>();
        ArrayList<CircleFence> networkFences = new ArrayList<>();
        for (String line : lines) {
            String[] pair = line.split(";");
            CircleFence gnssFence = CircleFence.parse(pair[0]);
            CircleFence networkFence = pair.length > 1 ? CircleFence.parse(pair[1]) : null;
            if (gnssFence != null && networkFence != null) {
                gnssFences.add(gnssFence);
                networkFences.add(networkFence);
            }
        }
        restrictor.rwLock.writeLock().lock();
        try {
            restrictor.listeners.clear();
            restrictor.queue.clear();
            restrictor.listeners.addAll(gnssFences);
            restrictor.queue.addAll(networkFences);
            restrictor.initialized = true;
        } finally {
            restrictor.rwLock.writeLock().unlock();
        }
    }
}
