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
 * restrictor (its parallel lists of GNSS fences and network-fix fences). The first commit holds no
 * format for the restrictor's file: here each line holds eight numbers, the GNSS fence's and then
 * the network-fix fence's four as CircleFence takes them.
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

    /** The restrictor's fence URL; the session's fences have none in the first commit. */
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
            String[] parts = line.split(",");
            try {
                if (parts.length >= 8) {
                    double[] v = new double[8];
                    for (int i = 0; i < 8; i++) {
                        v[i] = Double.parseDouble(parts[i].trim());
                    }
                    gnssFences.add(new CircleFence(v[0], v[1], v[2], v[3]));
                    CircleFence networkFence = new CircleFence(v[4], v[5], v[6], v[7]);
                    // The controller reports the tag of the network fence that drops a fix.
                    networkFence.tag = line.trim();
                    networkFences.add(networkFence);
                }
            } catch (NumberFormatException e) {
                // a malformed line is skipped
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
