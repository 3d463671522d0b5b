package app.fence;

import app.download.DiskCache;
import app.ime.TaggedHolder;

import com.amap.location.support.bean.location.AmapLocation;

import service.CellRequestCallback;

import java.io.File;

/**
 * The fence-file loader as TaskRunnable case 3 runs it: once a first location exists it reloads
 * the stored file and posts its download (an IndexedTask) once. FenceTask is the loader itself;
 * these are its members under the names that case 3 reads.
 */
public abstract class FenceLoader extends DiskCache {
    /** What case 3 logs: 0 until the download runs, 1 once it has, 2 once a file was loaded. */
    public volatile int state;
    public volatile AmapLocation firstLocation;
    public File fenceFile;
    public boolean downloadStarted;
    /** The loader's handler: DiskCache's store. */
    public final TaggedHolder handler;

    public FenceLoader(String namePrefix, String directory, CellRequestCallback callback) {
        super(namePrefix, directory, callback);
        handler = store;
    }

    public abstract void writeFence(File file);

    public abstract boolean usesSubdirectory();

    /** Loads the fence file again (FenceTask posts its task anew). */
    public abstract void load();

    /** FenceTask.updateFence under the name the 3DMA detector's task feeds its loader by. */
    public abstract void g(AmapLocation location);

    public final boolean isCityMode() {
        return usesSubdirectory();
    }

    public final void loadFence(File file) {
        writeFence(file);
        state = 2;
    }

    /** The stored tag of a downloaded file ("" when none was stored). */
    public final String readContent(String key) {
        return readValue(key);
    }
}
