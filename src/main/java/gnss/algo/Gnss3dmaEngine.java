package gnss.algo;

import core.AppContext;

import service.CellRequestCallback;
import service.ServiceFactory;

/** The 3DMA detector as the algorithm manager's start makes it, its handler on the given thread. */
public final class Gnss3dmaEngine extends CellInfoCallback {
    public Gnss3dmaEngine(CellRequestCallback looper) {
        f = ((ServiceFactory) AppContext.serviceFactory).create(looper, null);
        handler = f;
    }
}
