/*
 * Keeps a local ephemeris file current for registered listeners. When the first listener arrives,
 * a periodic refresh starts fetching a latest-version text. onTextAnswer parses that text and,
 * unless the named file is already held with a matching hash, downloadEphemeris fetches it on a
 * serial executor for EphemerisDownloadCallback to check and record. Failures go through
 * scheduleRetry. When the last listener leaves, tasks are cancelled and the cached result is
 * cleared, and the started flag then gates refresh, retry and answer handling.
 */
package app.ephemeris;

import app.cache.ConfigTask;
import app.callbacks.DownloadTask;
import app.download.RequestParams;
import app.ime.LocationRequestConfig;
import app.ime.TaggedHolder;
import app.task.CloudSettings;
import app.task.ListenerAdapter;
import app.tasks.DispatchTask;
import core.AppContext;
import manager.BaseListenerAdapter;
import manager.BaseLocationManager;
import executor.SerialExecutor;
import iod.registry.CellRequestExecutor;
import iod.registry.StringUtils;
import service.CellRequestCallback;
import service.ServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class EphemerisManager extends BaseLocationManager {

    /**
     * This is a double-checked singleton: the field is volatile so that a thread skipping the lock
     * sees a fully built manager.
     */
    public static volatile EphemerisManager instance;
    public static final Object lock = new Object();

    public final String ephemerisDir;
    public final SerialExecutor executor;
    public boolean started;
    /**
     * Each periodic refresh zeroes this and each retry run raises it; scheduleRetry stops posting
     * once it reaches maxRetries.
     */
    public int retryCount;
    public String latestUrl;
    public String baseUrl;
    public int maxRetries;
    public final int retryDelayMs;
    public final TaggedHolder handler;
    public final RefreshTask refreshTask;
    public final RefreshTask retryTask;
    /**
     * The download callback sets these after a verified download, and they are cleared when no
     * listeners remain; an empty path means there is nothing to deliver.
     */
    public volatile String localPath;
    public volatile String localVersion;

    public EphemerisManager() {
        this.latestUrl = "https://gnss-eph.example/ephemeris-hourly/latest.txt";
        this.baseUrl = "https://gnss-eph.example/ephemeris-hourly/";
        this.maxRetries = 10;
        this.retryDelayMs = 300000;
        this.refreshTask = new RefreshTask(this, 0);
        this.retryTask = new RefreshTask(this, 1);
        this.handler = ((ServiceFactory) AppContext.serviceToken).create(AppContext.defaultCallback, null);
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.rootDir);
        sb.append("/gnss/ephemeris");
        this.ephemerisDir = sb.toString();
        this.executor = new SerialExecutor(1);
        CloudSettings.instance.schedule(new ConfigTask(this),
                AppContext.defaultCallback);
    }

    /**
     * The remote name is appended to baseUrl for the request and to ephemerisDir for the
     * destination, so "a.eph" is saved as ephemerisDir/a.eph, and that name is recorded as the
     * version. A destination that canonicalises outside the directory, such as one built from
     * "../x", is dropped without a retry.
     */
    public static void downloadEphemeris(EphemerisManager manager, String remoteUrl, String hash) {
        manager.getClass();
        RequestParams params = new RequestParams();
        StringBuilder sb = new StringBuilder();
        sb.append(manager.baseUrl);
        sb.append(remoteUrl);
        params.key = sb.toString();
        StringBuilder pathSb = new StringBuilder();
        pathSb.append(manager.ephemerisDir);
        pathSb.append("/");
        pathSb.append(remoteUrl);
        String destPath = pathSb.toString();
        if (!isInsideDir(manager.ephemerisDir, destPath)) {
            return;
        }
        CellRequestExecutor.execute(new DownloadTask(manager.executor,
                new EphemerisDownloadCallback(manager, destPath, hash, remoteUrl),
                params, destPath, 1));
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Requiring a separator after the base keeps both a sibling like ephemeris2 and the
            // directory itself from passing. A canonicalisation failure counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static void scheduleRetry(EphemerisManager manager) {
        if (manager.retryCount < manager.maxRetries) {
            TaggedHolder handler = manager.handler;
            RefreshTask task = manager.retryTask;
            // Removing the pending retry first leaves at most one queued, so repeated failures
            // don't stack delayed posts.
            handler.removeCallback(task);
            handler.postTaskDelayed(manager.retryDelayMs, task);
        }
    }

    public static void requestLatestVersion(EphemerisManager manager) {
        manager.getClass();
        RequestParams params = new RequestParams();
        params.key = manager.latestUrl;
        CellRequestExecutor.execute(
                new DispatchTask(9, new LocationRequestConfig(manager, 29), params));
    }

    // checks that the file exists and its content hash matches the expected one
    public static boolean isFileValid(EphemerisManager manager, String path, String hash) {
        boolean result = false;
        manager.getClass();
        if (StringUtils.isEmpty(hash) || StringUtils.isEmpty(path)) {
            return false;
        }
        // The whole file is read into memory and its hex hash is compared by exact string
        // equality, so the letter case must match. Any read or hashing failure leaves result
        // false.
        File file = new File(path);
        if (file.exists() && !StringUtils.isEmpty(hash)) {
            FileInputStream fis = null;
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream(1024);
                fis = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fis.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    baos.write(buffer, 0, read);
                }
                result = StringUtils.hashHex(baos.toByteArray()).equals(hash);
            } catch (Throwable th) {
                StringUtils.closeQuietly(baos);
                StringUtils.closeQuietly(fis);
                return result;
            }
            StringUtils.closeQuietly(baos);
            StringUtils.closeQuietly(fis);
            return result;
        }
        return false;
    }

    public static EphemerisManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EphemerisManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any callback that isn't an EphemerisCallback fails here with ClassCastException.
     */
    @Override
    public final BaseListenerAdapter createAdapter(Object callback,
                                                      CellRequestCallback callbackService) {
        ListenerAdapter adapter = new ListenerAdapter(
                (EphemerisCallback) callback, callbackService, 1);
        adapter.sticky = true;
        return adapter;
    }

    @Override
    public final void onListenersChanged() {
        // The refresh is posted at once only when not already started. Each later change re-sends
        // a cached file flagged FALSE, while a fresh download is sent flagged TRUE.
        if (listenerCount() > 0) {
            if (!this.started) {
                this.started = true;
                this.handler.removeCallback(this.refreshTask);
                this.handler.postTask(this.refreshTask);
            }
            if (!StringUtils.isEmpty(this.localPath)) {
                notifyResult(100, new Object[]{this.localPath, this.localVersion, Boolean.FALSE});
                return;
            }
            return;
        }
        // With both tasks cancelled and started cleared, a late answer is ignored and a running
        // refresh won't repost itself.
        this.handler.removeCallback(this.refreshTask);
        this.handler.removeCallback(this.retryTask);
        this.localPath = "";
        this.localVersion = "";
        this.started = false;
    }

    /**
     * The latest-version answer: its first line names the file and its MD5 hex, separated by
     * spaces or a comma (the code holds no sample of it). A failed request or a line
     * without both is retried; the file already held and valid is not fetched again.
     */
    @Override
    public final void onTextAnswer(int resultCode, String body) {
        if (!this.started) {
            return;
        }
        // A body "a.eph,abc\nrest" keeps only its first line and splits it to ["a.eph", "abc"]. A
        // non-success code or a null body gives an empty array and so a retry.
        String[] parts = resultCode == 1 && body != null ? body.trim().split("\\R", 2)[0].trim().split("[\\s,]+") : new String[0];
        if (parts.length < 2 || StringUtils.isEmpty(parts[0])) {
            scheduleRetry(this);
            return;
        }
        // An unchanged name is still downloaded again if the held file no longer matches the
        // announced hash.
        if (parts[0].equals(this.localVersion) && isFileValid(this, this.localPath, parts[1])) {
            return;
        }
        downloadEphemeris(this, parts[0], parts[1]);
    }
}
