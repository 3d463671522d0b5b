package Q4;

import M.u_2;

import app.fence.FenceLoader;

import service.CellRequestCallback;

/**
 * The 3DMA detector's model loader: the dispatcher's case 2 posts an area's model download
 * (app.tasks.FileLoadTask) through b, which passes it on to the loader's handler.
 */
public abstract class b_2 extends FenceLoader {
    public u_2 b = task -> handler.postTask(task);

    public b_2(String namePrefix, String directory, CellRequestCallback callback) {
        super(namePrefix, directory, callback);
    }
}
