/*
 * Runs one start-up or maintenance job, picked by the integer given at construction. The jobs warm
 * up the location engine, load EmojiCompat inside a trace section, report the GNSS hardware model
 * and the CPU Hardware line, flush the event reporter, resume paused collection and reschedule a
 * pending task, or refresh approximate-location flags. Types 6 and 11, 7 and 12, 8 and 9, and 10
 * and every unlisted type run identical code, so the two numbers in each pair are interchangeable.
 */
package app.location;

import android.os.Build;
import android.os.Trace;

import core.AppContext;
import core.EventReporter2;
import app.deviceinfo.DeviceInfo;
import app.dim.LocationDimProvider;
import dim.HuaweiDimFlag;
import dim.ModelDimFlag;
import dim.OtherDimFlag;
import dim.SdkDimFlag;
import androidx.emoji2.text.EmojiCompat;
import app.exceptions.ExceptionHolder;
import app.flush.Flusher;
import app.ime.TaggedHolder;
import app.lock.LockHolder;
import app.navigation.GnssService;
import service.CellRequestCallback;
import app.scanner.Scanner;
import app.task.TaskRunner;
import app.taskholder.TaskHolder;
import app.util.holder.StateHolder;

import devicehelper.SystemServices;

import iod.registry.StringUtils;

import location.collection.CollectionEngine;
import location.collection.CollectionManager;
import location.collection.EventRouter;

import maps.loader.MapsSupport;

import java.io.File;
import java.util.ArrayList;

public final class InitTask implements Runnable {

    public final int taskType;

    public InitTask(int type) {
        this.taskType = type;
    }

    @Override
    public final void run() {
        boolean huaweiDimEnabled = false;
        switch (taskType) {
            case 0:
                // Type 0 warms up only on SDK 29 and up, while type 2 warms up on any level.
                if (DeviceInfo.getSdkLevel() >= 29) {
                    AppContext.services.locationEngine().warmUp();
                }
                return;
            case 1:
                try {
                    int traceLevel = Build.VERSION.SDK_INT;
                    // Every beginSection needs exactly one endSection on the same thread, so the
                    // section is closed in the catch before rethrowing and again after normal
                    // completion.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // EmojiCompat.get throws when no instance is configured, so loading is skipped
                    // until configuration has happened.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    int traceLevel = Build.VERSION.SDK_INT;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
            case 2:
                AppContext.services.locationEngine().warmUp();
                return;
            case 3:
                try {
                    // getGnssHardwareModelName exists only from API 28, and an empty model name is
                    // not reported.
                    if (Build.VERSION.SDK_INT >= 28) {
                        String gnssModel = SystemServices.getLocationManager().getGnssHardwareModelName();
                        if (!StringUtils.isEmpty(gnssModel)) {
                            EventReporter2.report(102133, gnssModel.getBytes());
                        }
                    }

                    // Lines are walked from the end, so only the last line containing Hardware is
                    // reported. Any exception while reading or reporting ends the job silently.
                    ArrayList lines = StringUtils.readLines(new File("/proc/cpuinfo"));
                    for (int i = lines.size() - 1; i >= 0; --i) {
                        String line = (String) lines.get(i);
                        if (line.contains("Hardware")) {
                            EventReporter2.report(102134, line.getBytes());
                            return;
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                // Flushing is skipped when no reporter instance exists yet.
                if (EventReporter2.instance != null) {
                    EventReporter2.instance.flush();
                    return;
                }
                return;
            case 5:
                StateHolder locationEngineHolder = GnssService.getInstance().engine;
                if (locationEngineHolder != null) {
                    CollectionManager collectionManager = (CollectionManager) locationEngineHolder.first;
                    if (collectionManager != null) {
                        // Locking the manager keeps the enabled and paused check together with the
                        // reset of paused. Example: when enabled and paused are both true,
                        // ensureStarted runs, the event router and request callback are rebound to
                        // the phone source, the flusher is unpaused with scheduleFlush(20L), and
                        // then paused becomes false; any other combination changes nothing.
                        synchronized (collectionManager) {
                            if (collectionManager.enabled && collectionManager.paused) {
                                CollectionEngine collectionEngine = (CollectionEngine) collectionManager.engine;
                                collectionEngine.ensureStarted();
                                StateHolder fpsState = collectionEngine.state;
                                if (fpsState != null) {
                                    ExceptionHolder eventRouter = (ExceptionHolder) fpsState.second;
                                    eventRouter.getClass();
                                    ((LocationDimProvider) AppContext.services.phoneSource())
                                            .bindCollection((EventRouter) eventRouter.router, (CellRequestCallback) eventRouter.requestCallback);
                                    Flusher flusher = (Flusher) eventRouter.flusher;
                                    flusher.paused = false;
                                    flusher.scheduleFlush(20L);
                                }
                                collectionManager.paused = false;
                                MapsSupport.logInfo("CollectionManagerProxy", "collection resume");
                            }
                        }
                    }
                }
                // Scanner.reset runs under LockHolder.lock whether or not collection was resumed.
                synchronized (LockHolder.lock) {
                    Scanner.reset();
                }
                if (TaskHolder.pendingTask != null) {
                    TaskRunner taskRunner = TaskHolder.pendingTask;
                    synchronized (taskRunner) {
                        // Only a run that finds the task unscheduled posts it. It sets scheduled,
                        // removes any queued copy of the task and posts it again with delay 2500,
                        // so a single copy stays queued; later runs see scheduled and skip.
                        if (!taskRunner.scheduled) {
                            taskRunner.scheduled = true;
                            TaggedHolder handlerWrapper = taskRunner.holder;
                            if (taskRunner.scheduled) {
                                handlerWrapper.removeCallback(taskRunner.task);
                                handlerWrapper.postTaskDelayed(2500L, taskRunner.task);
                            }
                        }
                    }
                }
                return;
            case 6:
                // If reading the flag throws, the error is logged and the flag counts as off,
                // which leaves approximate unchanged.
                try {
                    huaweiDimEnabled = HuaweiDimFlag.supported;
                } catch (Exception e) {
                    MapsSupport.logErrorException("HuaweiDimLocator", e);
                }
                if (huaweiDimEnabled) {
                    HuaweiDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            case 7:
                // approximate is refreshed from the permission check only while the flag reports
                // enabled.
                if (OtherDimFlag.isEnabled()) {
                    OtherDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                    return;
                }
                return;
            case 8:
                SdkDimFlag.refresh();
                return;
            case 9:
                SdkDimFlag.refresh();
                return;
            case 10:
                ModelDimFlag.refresh();
                return;
            case 11:
                try {
                    huaweiDimEnabled = HuaweiDimFlag.supported;
                } catch (Exception e) {
                    MapsSupport.logErrorException("HuaweiDimLocator", e);
                }
                if (huaweiDimEnabled) {
                    HuaweiDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                return;
            case 12:
                if (OtherDimFlag.isEnabled()) {
                    OtherDimFlag.approximate = SystemServices.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                    return;
                }
                return;
            default:
                ModelDimFlag.refresh();
        }
    }
}
