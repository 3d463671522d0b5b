/*
 * Holds the state that TunnelTask's kind-0 branch reads: client, retryCount, database and table,
 * and a holder whose first element is the JSON config. lastId is volatile and is set by
 * buildPayload.
 */
package app.upload.tunnel;

import app.client.TunnelClient;
import app.ime.TaggedHolder;
import app.queue.UploadQueue;
import app.storage.DbProvider;
import app.transfer.UploadScheduler;

import java.util.HashMap;

public final class DbTunnelConfig {
    public TunnelClient client;
    public UploadQueue clock;
    public TaggedHolder config;
    public DbProvider db;
    public HashMap extras;
    public UploadScheduler sizeProvider;
    public int retryCount;
    public String tableName;
    public volatile long lastId;
}
