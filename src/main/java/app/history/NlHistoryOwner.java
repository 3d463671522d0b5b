package app.history;

import app.gnss.TunnelModel;

/**
 * locate.cachekey.NlHistoryOwner under the name the tunnel model posts by; kind 2 hands the
 * payload to the model's worker as message id (queued there until the worker's handler exists).
 */
public final class NlHistoryOwner extends locate.cachekey.NlHistoryOwner {
    public final int id;
    public final Object payload;

    public NlHistoryOwner(int id, int kind, Object target, Object payload) {
        super(target, kind);
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((TunnelModel) target).deliverOrQueue(payload, id, 0, 0);
            return;
        }
        super.run();
    }
}
