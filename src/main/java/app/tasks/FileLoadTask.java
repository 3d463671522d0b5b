package app.tasks;

import app.fence.FenceLoader;

import java.io.File;

/** A model file's download (the 3DMA detector's "m.zip"): IndexedTask into the loader's directory. */
public final class FileLoadTask extends IndexedTask {
    public FileLoadTask(FenceLoader loader, String prefix, String name, int kind) {
        super(loader, prefix, name, kind);
    }

    @Override
    public void run() {
        loader.fenceFile = new File(loader.directory, prefix + name);
        super.run();
    }
}
