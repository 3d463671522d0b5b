/*
 * Coordinates GNSS positioning algorithms around a native RTK library. startRtk registers the
 * measurement and ephemeris listeners and initialises the native core, and stopRtk undoes the
 * listener and native steps. runAlgo does one processing pass when rgmRunning is set, the SDK
 * level is at least 26, the native status is 1 and monitor.mode is 1. Other code fills shared
 * public fields such as locationHistory, lastLocation, gnssLocation, fixTime, sampleTime,
 * clockList and the timing values, and runAlgo copies them into the Timeout parameter object that
 * algoHandlers holds for the chosen algorithm type. Type 3 runs the epoch solver and passes any
 * resulting location to its callback; type 0 classifies each epoch as 0 or 1 and reports a change
 * once enough agreeing classes arrive in a row; types 2 and 1 pass their parameters to
 * TrackerState and AgnssRequest.
 */
package gnss.algo;

import app.ime.TaggedHolder;

import app.core.AppContext;
import app.core.EventReporter2;
import app.deviceinfo.DeviceInfo;
import app.dispatch.TaggedWrapper;
import app.event.EventRouter;
import app.ephemeris.EphemerisManager;
import app.gnss.HeadingEstimator;
import app.gnss.SensorRunnable;
import app.gnss.SensorSession;
import app.locator.GnssLocator;
import app.model.ModelProvider;
import service.CellRequestCallback;
import app.os.WorkerThreadFactory;
import app.provider.GnssProvider;
import app.sensor.SensorModelProvider;
import app.task.TaskRunnable;
import app.tasks.AlgoModel;
import codec.ByteCodec;
import gnss.assist.AgnssCallback;
import gnss.assist.AgnssConfig;
import gnss.assist.AgnssRequest;
import gnss.assist.EphemerisListener;
import gnss.assist.SolveState;
import gnss.assist.Timeout;
import iod.registry.IodModelRegistry;
import iod.registry.IodModelState;
import maps.loader.MapsSupport;
import measurement.GnssMeasurementRecord;
import rtk.Epoch;
import rtk.SolveResult;
import rtk.SolverUtil;
import support.ServerAddress;
import tracker.TrackerState;
import util.FileNameGenerator;
import wifi.WifiSnapshot;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds both the registration state (rgmRunning, rtkStatus, monitor) and the inputs of each run;
 * stateLock's read lock is taken only around the algoEngine read in sendMessage, and runAlgo reads
 * the other fields without it.
 */
public final class GnssAlgoManager {
    /**
     * Static, so every instance shares it; startRtk and stopRtk check it so that repeated calls
     * skip the registration work, and runAlgo does nothing while it is false.
     */
    public static boolean rgmRunning;

    /* 算法 */
    public final HashMap algoHandlers = new HashMap<>();
    public CellRequestCallback sensorHandler;
    public int algoStatus;
    /**
     * Holds the value returned by NativeCore.rtkNativeInit, or 0 when that call throws or after
     * stopRtk; runAlgo proceeds only when it equals 1.
     */
    public int rtkStatus;

    /**
     * Type 3 runs only when this is non-null and both its enabled and running flags are set; its
     * owner's current CellData supplies the source name passed to the solver parameters.
     */
    public CellInfoCallback sensorState;
    /**
     * The type-0 branch dereferences this without a null check, draining its samples and posting
     * work to its handler on every run, so it must be set before a type-0 algorithm is registered.
     */
    public SensorSession rotationSensor;
    /**
     * Created on the first type-2 run and reused afterwards.
     */
    public TrackerState trackerState;
    /**
     * Created on the first type-3 run; its cached location and lastTime together throttle how
     * often the 3DMA solver runs.
     */
    public WifiSnapshot threeDmaSolver;
    /**
     * Created on the first type-1 run with softEnabled false and failureCount 0, then reused, so
     * its state carries over between runs.
     */
    public AgnssRequest motionTracker;
    /**
     * Built once on the first type-0 run and kept, so streak, misses, lastClass, flag and lastTime
     * persist from one epoch to the next.
     */
    public SolveState solverState;

    /**
     * Target of sendMessage; while it is null every message is dropped, and removeAlgo(1) detaches
     * rtkCallback from it.
     */
    public TaggedHolder algoEngine;
    public boolean callbackAttached;
    /**
     * Epochs with the newest last; runAlgo assigns this same list object, not a copy, to each
     * parameter object's epochs field.
     */
    public final CopyOnWriteArrayList locationHistory = new CopyOnWriteArrayList<>();
    public long epochTime;                 // 3dma算法用到
    public long tickTime;        // 3dma算法用到
    public List clockList;              // 3dma算法用到
    public AmapLocation gnssLocation;
    public AmapLocation lastLocation;
    public long fixTime;
    public long sampleTime;
    public boolean enabled = false;
    /**
     * Makes start() return early once set; volatile, so requestUpdate on another thread reads the
     * most recent value.
     */
    public volatile boolean started = false;
    /**
     * Its read lock covers each use of algoEngine in sendMessage.
     */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

    /**
     * Returns without doing anything on productId 12 or when already started; otherwise starts a
     * worker thread named GnssAlgoManager running an EventRouter bound to this manager.
     */
    public final void start() {
        if (DeviceInfo.productId == 12) {
            return;
        }

        if (started) {
            return;
        }
        // productId 8 turns on the debug log lines here and throughout runAlgo; other products
        // skip them.
        if (DeviceInfo.productId == 8) {
            MapsSupport.logDebug("gnssalgo", "init");
        }

        ((WorkerThreadFactory) AppContext.serviceToken).createThread(
                "GnssAlgoManager", 10, new EventRouter(this, false)).start();
    }

    /** start() and startRtk() under the names the GNSS controller calls them by. */
    public final void init() {
        start();
    }

    public final void startAlgo() {
        startRtk();
    }

    /**
     * The task removeAlgo(1) removes from algoEngine when the type-1 algorithm is dropped.
     */
    public final TaskRunnable rtkCallback = new TaskRunnable(this, 2);
    // RGM相关
    public final GnssCallback sensorCallback = new GnssCallback(this, 0);
    // 3DMA相关
    public final GnssStatusCallback dmaCallback = new GnssStatusCallback(this, 0);
    /**
     * startRtk and runAlgo dereference this without a null check, so it must be assigned first;
     * its mode must be 1 for runAlgo to work, and its registered flag keeps the ephemeris
     * listeners from being added twice.
     */
    public GnssMonitor monitor;

    /* 注册各类listener */
    public final void startRtk() {
        // Only the first call after a stop does the registration and native initialisation; later
        // calls just leave the flag set.
        if (!rgmRunning) {
            // The measurement listener is registered only at SDK level 26 or above, the same level
            // runAlgo requires before it does anything.
            if (DeviceInfo.getSdkLevel() >= 26) {
                GnssProvider provider = AppContext.providers.getProvider();
                GnssCallback callback = sensorCallback;
                CellRequestCallback handler = sensorHandler;
                ((GnssLocator) provider).registerListener(callback, handler);
            }

            // stopRtk never clears registered, so the ephemeris listeners are added once for the
            // lifetime of this monitor, even across stop and start cycles.
            if (!monitor.registered) {
                EphemerisManager.getInstance().registerListeners((EphemerisListener) monitor.listener,
                        (CellRequestCallback) monitor.handler);
                monitor.registered = true;
            }
            AppContext.nativeBridge.getClass();
            int nativeStatus;
            // Any Throwable from native initialisation, including a linking error, is logged and
            // stored as status 0, which keeps runAlgo idle even though rgmRunning is still set
            // below.
            try {
                nativeStatus = NativeCore.rtkNativeInit();
            } catch (Throwable e) {
                MapsSupport.logErrorException("a", e);
                nativeStatus = 0;
            }
            rtkStatus = nativeStatus;
            MapsSupport.logInfo("gnssalgo", "rgm start");
        }
        // Set whether or not native initialisation succeeded; rtkStatus alone records the outcome.
        rgmRunning = true;
    }

    public final void stopRtk() {
        // Mirrors startRtk: the listener is removed only at SDK level 26 or above, where it was
        // registered.
        if (rgmRunning) {
            if (DeviceInfo.getSdkLevel() >= 26) {
                GnssProvider provider = AppContext.providers.getProvider();
                GnssCallback callback = sensorCallback;
                ((GnssLocator) provider).removeListener(callback);
            }

            AppContext.nativeBridge.getClass();
            // A Throwable from native shutdown is logged and does not stop rtkStatus from being
            // cleared to 0.
            try {
                NativeCore.rtkNativeUnInit();
            } catch (Throwable e) {
                MapsSupport.logErrorException("a", e);
            }
            rtkStatus = 0;
            MapsSupport.logInfo("gnssalgo", "rgm stop");
        }

        rgmRunning = false;
    }

    /**
     * Runs at most one algorithm branch per call; type 3 is tried first, then exactly one of types
     * 0, 2 and 1 in that order of priority.
     */
    public final void runAlgo() {
        if (rgmRunning && DeviceInfo.getSdkLevel() >= 26 && rtkStatus == 1) {
            if (algoHandlers.size() == 0) {
                return;
            }
            // Every branch below requires monitor.mode 1; other modes make the whole pass a no-op.
            if (monitor.mode == 1) {
                Epoch curEpoch = null;
                // 3dma
                if (algoHandlers.containsKey(3)) {
                    CellInfoCallback state = sensorState;
                    if (state != null && state.enabled && state.running) {
                        // 取Cache中最新的一条观测，如果没有则跳出
                        int cnt = locationHistory.size();
                        Epoch lastEpoch;
                        if (cnt != 0) {
                            lastEpoch = (Epoch) locationHistory.get(cnt - 1);
                        } else {
                            lastEpoch = null;
                        }

                        // Example: newest tickTime 5000, sampleTime 4000 and epochTime 6100 differ
                        // by 1000 and 1100, both within 1200, so the solver runs; with epochTime
                        // 6300 the 1300 gap sends control on to the other types.
                        if (lastEpoch != null && Math.abs(lastEpoch.tickTime - sampleTime) <= 1200
                                && Math.abs(lastEpoch.tickTime - epochTime) <= 1200) {
                            Timeout curAlgoParam = (Timeout) algoHandlers.get(3);
                            if (curAlgoParam != null) {
                                // The parameter object receives the live history list and current
                                // snapshots of the shared fields, so the solver sees this run's
                                // values.
                                curAlgoParam.epochs = locationHistory;
                                curAlgoParam.lastLocation = lastLocation;
                                curAlgoParam.fixTime = fixTime;
                                curAlgoParam.sampleTime = sampleTime;
                                curAlgoParam.gnssLocation = gnssLocation;
                                CellData source = (CellData) sensorState.owner.current;
                                // An empty source name is used when the owner has no current
                                // CellData.
                                curAlgoParam.source = (source == null ? "" : source.name);
                                curAlgoParam.clockList = clockList;
                                curAlgoParam.epochTime = epochTime;
                                curAlgoParam.tickTime = tickTime;
                                if (threeDmaSolver == null) {
                                    threeDmaSolver = new WifiSnapshot(1, false);
                                }
                                WifiSnapshot curSolver = threeDmaSolver;
                                curSolver.getClass();
                                int mode = IodModelState.mode;
                                synchronized (IodModelState.class) {
                                }

                                if (DeviceInfo.productId == 8) {
                                    MapsSupport.logDebug("gnss3dma", "gnssAlgo3DMA");
                                }
                                if (DeviceInfo.getSdkLevel() < 26) {
                                    return;
                                }
                                AppContext.clock.getClass();
                                // The throttle below applies only once a location has been cached,
                                // so until the first delivered result every run solves.
                                long cur = System.currentTimeMillis();
                                // 距上次输出不足900ms则跳过
                                if (curSolver.cached != null && cur - curSolver.lastTime < 900) {
                                    if (DeviceInfo.productId == 8) {
                                        MapsSupport.logDebug("gnss3dma", "return1");
                                    }
                                    return;
                                }
                                // Recorded before solving and passed as the solve time, so a run
                                // that returns no location still restarts the 900 ms interval.
                                curSolver.lastTime = cur;
                                try {
                                    if (curAlgoParam.epochs != null && curAlgoParam.epochs.size() > 0) {
                                        // Counts each solve attempt, including ones that later
                                        // return no result or no location.
                                        IodModelRegistry.incrementCounter("request_3dma_count");
                                        SolveResult result = SolverUtil.solveEpoch(curSolver.lastTime, curAlgoParam.epochs,
                                                curAlgoParam.clockList, curAlgoParam.epochTime, curAlgoParam.lastLocation,
                                                curAlgoParam.sampleTime);
                                        if (result == null) {
                                            if (DeviceInfo.productId == 8) {
                                                MapsSupport.logDebug("gnss3dma", "return3");
                                            }
                                            return;
                                        }

                                        // The event number combines both codes; for codes {-2, 3}
                                        // it is 2 * 10 + 3 + 100900 = 100923.
                                        EventReporter2.reportEvent((Math.abs(result.codes[0]) * 10 + Math.abs(result.codes[1])) + 100900);
                                        if (DeviceInfo.productId == 8) {
                                            MapsSupport.logDebug("gnss3dma", "RtkErrorCode:" + Arrays.toString(result.codes));
                                        }
                                        // A record is encoded when algoMode is non-zero or the
                                        // first code is negative; the flag passed is true for
                                        // algoMode 2 or a negative code.
                                        if (AgnssConfig.algoMode != 0 || result.codes[0] < 0) {
                                            ByteCodec.encodeRecord(cur, result, curAlgoParam, AgnssConfig.algoMode == 2 || result.codes[0] < 0);
                                        }

                                        AmapLocation location = result.location;
                                        if (location == null) {
                                            if (DeviceInfo.productId == 8) {
                                                MapsSupport.logDebug("gnss3dma", "return4");
                                            }
                                            return;
                                        }

                                        // The location reaches the caller only through this
                                        // callback; without one the result is logged in debug
                                        // builds and is not cached.
                                        AgnssCallback callback = curAlgoParam.callback;
                                        if (callback != null) {
                                            IodModelRegistry.incrementCounter("3dma_soft_count");
                                            if (DeviceInfo.productId == 8) {
                                                // In debug builds the newest epoch's unix and tick
                                                // times are attached to the location before
                                                // delivery.
                                                result.location.i("eventUnixTime", ((Epoch) curAlgoParam.epochs.get(curAlgoParam.epochs.size() - 1)).unixTime);
                                                result.location.i("eventTickTime", ((Epoch) curAlgoParam.epochs.get(curAlgoParam.epochs.size() - 1)).tickTime);
                                            }
                                            // Marks the delivered location with softGnssType 3.
                                            result.location.i("softGnssType", 3);

                                            synchronized (IodModelState.class) {
                                            }
                                            if (DeviceInfo.productId == 8) {
                                                MapsSupport.logDebug("gnss3dma", "onGnssAlogComplete:" + result.location);
                                            }
                                            callback.onLocation(-1, result.location);
                                            // Caching only after delivery makes the 900 ms
                                            // throttle count from the last delivered location.
                                            curSolver.cached = result.location;
                                        } else {
                                            if (DeviceInfo.productId == 8) {
                                                MapsSupport.logDebug("gnss3dma", "callback == null");
                                            }
                                        }
                                    } else {
                                        if (DeviceInfo.productId == 8) {
                                            MapsSupport.logDebug("gnss3dma", "return2");
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                    // Exceptions from solving or delivery are logged here, and the
                                    // run then ends at the return below.
                                    MapsSupport.logErrorException("gnss3dma", e);
                                }
                                return;
                            }
                            // A missing type-3 parameter object also ends the run without trying
                            // the other types.
                            return;
                        }
                    }
                }

                // Types 0, 2 and 1 form an else-if chain, so only the first one registered in that
                // order runs on this pass.
                if (algoHandlers.containsKey(0)) {
                    Timeout curAlgoParam = (Timeout) algoHandlers.get(0);
                    if (curAlgoParam != null) {
                        curAlgoParam.epochs = locationHistory;
                        curAlgoParam.lastLocation = lastLocation;
                        curAlgoParam.fixTime = fixTime;
                        curAlgoParam.sampleTime = sampleTime;
                        curAlgoParam.gnssLocation = gnssLocation;
                        SensorSession sensor = rotationSensor;
                        sensor.getClass();
                        // The rotation samples are copied and cleared under the session's write
                        // lock, so each sample reaches exactly one run and none is added between
                        // the copy and the clear.
                        ArrayList buffer = new ArrayList();
                        if (sensor.running) {
                            ReentrantReadWriteLock lock = (ReentrantReadWriteLock) sensor.lock;
                            lock.writeLock().lock();
                            ArrayList queue = (ArrayList) sensor.samples;

                            try {
                                buffer.addAll(queue);
                                queue.clear();
                            } finally {
                                lock.writeLock().unlock();
                            }
                        }
                        // Outside a running session the history is an empty list rather than null.
                        curAlgoParam.history = buffer;
                        // First-run setup: fixState 0, flag false and zeroed vectors, plus a
                        // heading estimator with no earlier solution.
                        if (solverState == null) {
                            SolveState solveState = new SolveState();
                            solveState.fixState = 0;
                            solveState.flag = false;
                            solveState.aux = new double[2];
                            solveState.ddVector = new double[6];
                            solveState.intVector = new int[2];

                            HeadingEstimator estimator = new HeadingEstimator();
                            estimator.lastSolution = null;
                            estimator.lastTime = 0L;
                            solveState.heading = estimator;
                            solverState = solveState;
                            SensorSession session = rotationSensor;
                            session.getClass();
                            // With modelType 1 the game rotation vector sensor is checked once; if
                            // it is missing, event 100225 is reported and no worker is started.
                            if (AgnssConfig.modelType == 1) {
                                ((SensorModelProvider) AppContext.providers.getModelProvider()).getClass();
                                // 15: 游戏旋转矢量传感器
                                if (ModelProvider.instance.lookup(15) == null) {
                                    EventReporter2.reportEventData(100225, "no grv".getBytes());
                                } else {
                                    MapsSupport.logInfo("gnssalgo", "模型加载类型:" + AgnssConfig.modelType);
                                    // The sensor worker thread is started only when the session
                                    // has no worker or no handler yet.
                                    if (session.worker == null || session.handler == null) {
                                        Thread worker = ((WorkerThreadFactory) AppContext.serviceToken).createThread(
                                                "GameRotationVectorSensor", 10, new TaggedWrapper(session, 17));
                                        session.worker = worker;
                                        worker.start();
                                    }
                                }
                            }
                        }
                        SensorSession session = rotationSensor;
                        // A new SensorRunnable is posted to the session's handler on every run
                        // while the session is running.
                        if (session.running) {
                            ((TaggedHolder) session.handler).postTask(new SensorRunnable(session, 0));
                        }
                        SolveState solveState = solverState;
                        solveState.getClass();
                        if (DeviceInfo.getSdkLevel() < 26) {
                            curAlgoParam.callback.onLocation(0, null);
                            return;
                        }
                        AppContext.clock.getClass();
                        long cur = System.currentTimeMillis();
                        AmapLocation lastLoc = curAlgoParam.lastLocation;
                        // Example: a last location whose d_3 time is more than 10000 ms before now
                        // (or no location at all) reports code 4 with no location and skips the
                        // solve.
                        if (lastLoc == null || cur - lastLoc.d_3 > 10000) {
                            curAlgoParam.callback.onLocation(4, null);
                            return;
                        }
                        // Example: with windowMs 1000, a run within 900 ms of the previous solve
                        // reports code 0 and returns without updating lastTime.
                        if (cur - solveState.lastTime < AgnssConfig.windowMs * 0.9) {
                            curAlgoParam.callback.onLocation(0, null);
                            return;
                        }
                        // Updated only after both checks pass, so skipped runs do not push the
                        // window forward.
                        solveState.lastTime = cur;
                        try {
                            // An empty or null epoch list makes this run end silently with no
                            // callback; only a null newest entry reports code 0.
                            if (curAlgoParam.epochs != null && curAlgoParam.epochs.size() > 0) {
                                Epoch epoch = (Epoch) curAlgoParam.epochs.get(curAlgoParam.epochs.size() - 1);
                                if (epoch == null) {
                                    curAlgoParam.callback.onLocation(0, null);
                                    return;
                                }
                                List measurements = epoch.measurements;
                                AmapGnssClock clock = epoch.clock;
                                // Reset on every run, so the modes that do not solve (the AGC/C-N0
                                // branch) never carry dd values over from an earlier epoch.
                                solveState.ddVector = new double[6];
                                solveState.intVector = new int[2];
                                // A one-element array passed to each solve call below.
                                double[] threshold = new double[]{30.0};
                                RtkSolM sol = new RtkSolM();
                                int obsCount = epoch.measurements.size();
                                int predict;
                                int rtkCode = -1;
                                // predict comes from one of three paths: the feature model for
                                // modelType 1, the fixed rule for solveMode 0, or the AGC and C/N0
                                // count for any other mode.
                                if (AgnssConfig.modelType == 1) {
                                    // Fresh zeroed 32-slot vector each run; the enabled sections
                                    // fill 6, 7, 17 and 2 slots in that order, 32 in total.
                                    solveState.features = new double[32];
                                    // A model larger than 31 switches the static modelType to 2,
                                    // so this run reports code 0 and later runs take one of the
                                    // other two paths.
                                    if (MapsSupport.maxValue > 31) {
                                        AgnssConfig.modelType = 2;
                                        EventReporter2.reportEventData(100225, ("modle size error:" + MapsSupport.maxValue).getBytes());
                                        curAlgoParam.callback.onLocation(0, null);
                                        return;
                                    }
                                    int nextFeatureIndex = 0;
                                    // Section 0 fills slot 0 with 1.0 when the code is 1 and 0.0
                                    // otherwise, slot 1 with weight per measurement, and slots 2
                                    // to 5 with the first four dd values.
                                    if (AgnssConfig.featureFlags[0] == 1) {
                                        SolveResult solveResult = SolverUtil.solve(0, cur, epoch, null, null, 0, threshold);
                                        int[] codes = solveResult.codes;
                                        rtkCode = codes[0];
                                        solveState.ddVector = SolverUtil.resultDd;
                                        solveState.intVector = codes;
                                        sol = SolverUtil.resultSol;
                                        // Codes -2 and -3 report 0 and -9 reports 3 with no
                                        // location; any other code feeds the features.
                                        if (rtkCode == -2 || rtkCode == -3) {
                                            curAlgoParam.callback.onLocation(0, null);
                                            return;
                                        } else if (rtkCode == -9) {
                                            curAlgoParam.callback.onLocation(3, null);
                                            return;
                                        } else {
                                            if (rtkCode == 1) {
                                                solveState.features[0] = 1.0;
                                            } else {
                                                solveState.features[0] = 0.0;
                                            }
                                            solveState.features[1] = solveResult.weight * 1.0 / measurements.size();
                                            System.arraycopy(solveState.ddVector, 0, solveState.features, 2, 4);
                                            nextFeatureIndex = 6;
                                        }
                                    }

                                    // Each later section starts at nextFeatureIndex, so turning
                                    // off an earlier section shifts the following ones toward slot
                                    // 0.
                                    if (AgnssConfig.featureFlags[1] == 1) {
                                        System.arraycopy(FileNameGenerator.generate(measurements, curAlgoParam.clockList), 0, solveState.features, nextFeatureIndex, 7);
                                        nextFeatureIndex += 7;
                                    }

                                    if (AgnssConfig.featureFlags[2] == 1) {
                                        System.arraycopy(ServerAddress.buildVector(measurements, clock, solveState.fixState, lastLoc, solveState.aux), 0, solveState.features, nextFeatureIndex, 17);
                                        nextFeatureIndex += 17;
                                    }

                                    // The heading pair is filled only when slot 0 is 1.0, so it
                                    // stays zero when section 0 is off or the solve code was not
                                    // 1.
                                    if (AgnssConfig.featureFlags[3] == 1) {
                                        if (solveState.features[0] == 1.0) {
                                            System.arraycopy(solveState.heading.estimate(sol, solveState.lastTime, (ArrayList) curAlgoParam.history), 0, solveState.features, nextFeatureIndex, 2);
                                        }
                                    }
                                    double[] features = solveState.features;
                                    // 未加载模型时使用内置的默认决策树
                                    if (MapsSupport.fontRequest == null) {
                                        int[] childIdx = {1, 2, 3, -1, 5, -1, -1, -1, 9, 10, -1, 12, -1, -1, 15, 16, -1, -1, 19, -1, -1};
                                        int[] siblingIdx = {8, 7, 4, -1, 6, -1, -1, -1, 14, 11, -1, 13, -1, -1, 18, 17, -1, -1, 20, -1, -1};
                                        double[] nodeThresh = {49.255014419555664, 9.5, 19.73576831817627, -2.0, 22.13767147064209, -2.0, -2.0, -2.0, 18.5, 3882.3555908203125, -2.0, 433681.859375, -2.0, -2.0, 18766.16162109375, 108.20772552490234, -2.0, -2.0, -149840.5625, -2.0, -2.0};
                                        int[] featIdx = {3, 0, 3, -2, 3, -2, -2, -2, 0, 3, -2, 3, -2, -2, 3, 3, -2, -2, 1, -2, -2};
                                        int[] leafVal = {0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0};
                                        MapsSupport.fontRequest = new AlgoModel(childIdx, siblingIdx, nodeThresh, featIdx, leafVal);
                                        MapsSupport.label = "default";
                                    }

                                    // Any classify result other than 0 or 1 is counted as a miss
                                    // below.
                                    predict = MapsSupport.fontRequest.classify(features, 0);
                                } else if (curAlgoParam.solveMode == 0) {
                                    SolveResult result2 = SolverUtil.solve(0, cur, epoch, null, null, 0, threshold);
                                    int[] codes = result2.codes;
                                    rtkCode = codes[0];
                                    solveState.ddVector = SolverUtil.resultDd;
                                    solveState.intVector = codes;
                                    // The same code handling as the feature path: -2 and -3 report
                                    // 0, -9 reports 3.
                                    if (rtkCode == -2 || rtkCode == -3) {
                                        curAlgoParam.callback.onLocation(0, null);
                                        return;
                                    } else if (rtkCode == -9) {
                                        curAlgoParam.callback.onLocation(3, null);
                                        return;
                                    } else {
                                        if (rtkCode == 1) {
                                            double prns = solveState.ddVector[0];
                                            double bias = solveState.ddVector[1];
                                            double elev = solveState.ddVector[3];
                                            // Fixed thresholds on ddVector entries 0, 1 and 3; for
                                            // example prns 9 with elev 20 satisfies the first
                                            // clause, giving 1. A code other than 1 gives -1,
                                            // which counts as a miss.
                                            if (elev <= 22.14 && prns <= 9.5 && elev > 19.74
                                                    || elev > 49.26 && prns <= 18.5 && elev <= 3882.36
                                                    || elev > 433681.86 && prns <= 18.5
                                                    || elev > 108.21 && prns > 18.5 && elev <= 18766.16
                                                    || prns > 18.5 && elev > 18766.16 && bias <= -149840.56) {
                                                predict = 1;
                                            } else {
                                                predict = 0;
                                            }
                                        } else {
                                            predict = -1;
                                        }
                                    }
                                } else {
                                    // Counts measurements against the threshold below; no solve
                                    // runs on this path.
                                    int goodCount = 0;
                                    int badCount = 0;

                                    if (DeviceInfo.getSdkLevel() >= 26) {
                                        Iterator iter = measurements.iterator();

                                        while (iter.hasNext()) {
                                            GnssMeasurementRecord obs = (GnssMeasurementRecord) iter.next();
                                            double residual = obs.automaticGainControlLevelDb;
                                            if (residual != Double.MAX_VALUE) {
                                                // A measurement counts as good when AGC + 30 -
                                                // 0.75 * C/N0 >= 0. Example: AGC -10 dB and C/N0
                                                // 20 dB-Hz give 5, which is good. AGC levels equal to
                                                // Double.MAX_VALUE are left out of both counts.
                                                if (obs.cn0DbHz * -0.75 + residual + 30.0 >= 0.0) {
                                                    ++goodCount;
                                                } else {
                                                    ++badCount;
                                                }
                                            }
                                        }

                                        // Example: 7 good and 3 bad give a ratio of 0.3, so
                                        // predict is 1; 8 and 2 give 0.2 and predict 0; no counted
                                        // measurement gives -1.
                                        int total = goodCount + badCount;
                                        if (total == 0) {
                                            predict = -1;
                                        } else if (badCount * 1.0 / total >= 0.3) {
                                            predict = 1;
                                        } else {
                                            predict = 0;
                                        }
                                    } else {
                                        predict = 0;
                                    }

                                    // -1 tells solveStep that no solve produced a code on this
                                    // path.
                                    rtkCode = -1;
                                }
                                int event;
                                // Example: with maxFailures 3, the third result in a row that is
                                // neither 0 nor 1 reports code 3 and skips solveStep; misses keep
                                // growing, so each later miss does the same until a 0 or 1 resets
                                // it.
                                if (predict != 0 && predict != 1) {
                                    ++solveState.misses;
                                    if (solveState.misses >= AgnssConfig.maxFailures) {
                                        curAlgoParam.callback.onLocation(3, null);
                                        return;
                                    }

                                    event = 0;
                                } else {
                                    // A class change restarts the run of agreeing classes.
                                    if (predict != solveState.lastClass) {
                                        solveState.streak = 0;
                                    }

                                    // The required run length depends on the current flag:
                                    // highThreshold while flag is true, lowThreshold otherwise.
                                    // Example: lowThreshold 3 and flag false, three 1s in a row
                                    // reach 3, set flag true and report event 2.
                                    if (++solveState.streak == (solveState.flag ? AgnssConfig.highThreshold : AgnssConfig.lowThreshold)) {
                                        solveState.flag = (predict == 1);
                                        // Setting streak to the larger threshold means the next
                                        // increment overshoots both, so the equality cannot fire
                                        // again until a class change resets streak to 0.
                                        solveState.streak = Math.max(AgnssConfig.highThreshold, AgnssConfig.lowThreshold);
                                        event = (predict == 1) ? 2 : 1;
                                    } else {
                                        event = 0;
                                    }
                                    solveState.lastClass = predict;
                                    solveState.misses = 0;
                                }
                                // Event 0 means no switch, 1 a switch to class 0 and 2 a switch to
                                // class 1.
                                curAlgoParam.callback.onLocation(event, null);
                                // Reached on every run that gets this far, including misses below
                                // the limit, so solveStep sees each classified epoch.
                                solveState.solveStep(predict, obsCount, rtkCode, measurements, clock, lastLoc, curAlgoParam.fixTime, curAlgoParam.sampleTime, curAlgoParam.gnssLocation, curAlgoParam.solveMode, curAlgoParam.source, (ArrayList) curAlgoParam.history);
                            }
                        } catch (Exception e) {
                            // Exceptions end the run after logging; the callback is not invoked
                            // for that epoch.
                            MapsSupport.logErrorException("gnssalgo", e);
                        }
                    }
                } else if (algoHandlers.containsKey(2)) {
                    Timeout curAlgoParam = (Timeout) algoHandlers.get(2);
                    if (curAlgoParam != null) {
                        curAlgoParam.epochs = locationHistory;
                        curAlgoParam.lastLocation = lastLocation;
                        // Types 2 and 1 also receive the enabled flag, which types 3 and 0 do not.
                        curAlgoParam.enabledFlag = enabled;
                        curAlgoParam.fixTime = fixTime;
                        curAlgoParam.sampleTime = sampleTime;
                        if(trackerState==null){
                            trackerState = new TrackerState(2);
                        }

                        // A fixTime of 0 skips this check; a fix older than 1200 ms removes type 2
                        // entirely, which can also stop RTK when nothing else remains.
                        if(fixTime!=0){
                            AppContext.clock.getClass();
                            if(System.currentTimeMillis() - fixTime > 1200){
                                removeAlgo(2);
                                return;
                            }
                        }
                        if (locationHistory != null && locationHistory.size() != 0) {
                            curEpoch = (Epoch) locationHistory.get(locationHistory.size() - 1);
                        }
                        // Example: newest unixTime 1400 and fixTime 1000 differ by 400, under 500,
                        // so the tracker processes the parameters; a gap of 500 or more skips this
                        // run.
                        if (curEpoch != null && Math.abs(curEpoch.unixTime - fixTime) < 500) {
                            TrackerState curTrack = trackerState;
                            curTrack.getClass();
                            TrackerState.process(curAlgoParam);
                        }
                    }
                } else if (algoHandlers.containsKey(1)) {
                    Timeout curAlgoParam = (Timeout) algoHandlers.get(1);
                    if (curAlgoParam != null) {
                        curAlgoParam.epochs = locationHistory;
                        curAlgoParam.lastLocation = lastLocation;
                        curAlgoParam.gnssLocation = gnssLocation;
                        curAlgoParam.fixTime = fixTime;
                        curAlgoParam.sampleTime = sampleTime;
                        curAlgoParam.enabledFlag = enabled;
                        if (motionTracker == null) {
                            AgnssRequest curAgnss = new AgnssRequest();
                            curAgnss.softEnabled = false;
                            curAgnss.failureCount = 0;
                            motionTracker = curAgnss;
                        }
                        // The type-1 request runs on every pass with no time gate here.
                        motionTracker.requestAgnss(curAlgoParam);
                    }
                }
            }
        }
    }

    /* 辅助函数 */
    public final void requestUpdate() {
        // Before start the request is dropped; afterwards it sends message 0 with argument 0.
        if (!started) return;

        sendMessage(0, 0, null);
    }

    public final void removeAlgo(int type) {
        // Removing a type that is not registered still logs and runs the checks below.
        algoHandlers.remove(type);
        MapsSupport.logInfo("gnssalgo", "remove gnss algo type is : " + type);
        // Only type 3 owns a provider listener that must be unregistered on removal.
        if (type == 3) {
            GnssProvider provider = AppContext.providers.getProvider();
            GnssStatusCallback callback = dmaCallback;
            ((GnssLocator) provider).unregisterListener(callback);
        }

        // RTK stops only when no algorithm remains and neither net nor local mode is enabled.
        if(algoHandlers.size() == 0 && !AgnssConfig.netEnabled && !AgnssConfig.localEnabled){
            stopRtk();
        }

        // Only type 1 uses rtkCallback on the engine, so it is detached only here.
        if (type == 1 && algoEngine != null) {
            TaggedHolder engine = algoEngine;
            engine.removeCallback(rtkCallback);
            callbackAttached = false;
        }
    }

    /**
     * The read lock lets several senders proceed at once; a null engine drops the message, and the
     * engine receives obj, what, arg1 and a trailing 0.
     */
    public final void sendMessage(int what, int arg1, Object obj) {
        ReentrantReadWriteLock lock = stateLock;
        lock.readLock().lock();
        try {
            TaggedHolder handler = algoEngine;
            if (handler != null) {
                handler.sendWithArgs(obj, what, arg1, 0);
            }

        } finally {
            lock.readLock().unlock();
        }
    }

    /** sendMessage under the name the GNSS controller sends its commands by. */
    public final void sendCommand(int what, int arg1, Object obj) {
        sendMessage(what, arg1, obj);
    }

    /** sendMessage under the name the fence session removes its algorithm by. */
    public final void b(int what, int arg1, Object obj) {
        sendMessage(what, arg1, obj);
    }
}
