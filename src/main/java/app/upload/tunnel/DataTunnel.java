/*
 * Wires one upload channel. init binds a client and config, derives a tag suffix and a table name
 * from i, and reads the client's database under the client's lock. It then starts a queue and a
 * timer whose task is a kind-1 TunnelTask over this object. upload wraps bytes in a size estimator
 * and enqueues them, while init and onResult arm the timer for 20000. init must succeed before
 * upload or onResult, because both dereference fields that only init sets.
 */
package app.upload.tunnel;

import service.CellRequestCallback;
import app.client.TunnelClient;
import app.config.TunnelConfig;
import core.AppContext;
import app.dispatch.TaggedWrapper;
import app.queue.UploadQueue;
import app.storage.DbProvider;
import app.transfer.UploadScheduler;

public final class DataTunnel {
    public TunnelClient client;
    public TunnelConfig config;
    public DbProvider db;
    public String tableName;
    public UploadQueue queue;
    public UploadScheduler timer;
    public String tag = "DataTunnel";
    public int retryCount;
    public String tagSuffix = null;

    // Reschedules the upload timer unless the result is -1.
    public final void onResult(int i) {
        if (i != -1) {
            this.config.reload();
            this.timer.schedule(20000L);
        }
    }

    /**
     * Returns without changing anything if the client, config or callback is null. The name from
     * TunnelClient.nameFor(i) is appended to the tag and also used as the table name, so a second
     * init appends the suffix again.
     */
    public final void init(TunnelClient tunnelClient, TunnelConfig tunnelConfig, int i, CellRequestCallback callback) {
        if (tunnelClient == null || tunnelConfig == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        String suffix = TunnelClient.nameFor(i);
        this.tagSuffix = suffix;
        this.tag += suffix;
        this.client = tunnelClient;
        this.retryCount = i;
        this.config = tunnelConfig;
        DbProvider provider;
        synchronized (tunnelClient) {
            provider = tunnelClient.database;
        }
        this.db = provider;
        this.tableName = TunnelClient.nameFor(i);
        this.queue = new UploadQueue();
        this.timer = new UploadScheduler();
        this.queue.start(new TaggedWrapper(this, 5), callback);
        this.timer.start(new TunnelTask(this, 1), callback);
        this.timer.schedule(20000L);
    }

    public final void upload(byte[] data) {
        this.config.reload();
        ByteArraySizeEstimator byteArraySizeEstimator = new ByteArraySizeEstimator();
        AppContext.clock.getClass();
        System.currentTimeMillis();
        byteArraySizeEstimator.bytes = data;
        this.queue.add(byteArraySizeEstimator);
    }
}
