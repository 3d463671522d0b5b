/*
 * Judges each GNSS fix as drift or not by comparing the values the code calls cur_speed and
 * last_speed, the time gap between fixes, the speed derived from distance and time, the last four
 * fixes, and a cached supplementary fix. A drift verdict sends message 2 with speedHistoryGuard to
 * the algorithm manager and schedules timeoutTask three seconds later through locationClient,
 * setting pendingRetry. Every call that passes the opening checks ends by making loc the
 * lastLocation and pushing it into a four-fix queue under the write lock. update only forwards to
 * filterLocation.
 */
package app.location.filter;

import app.deviceinfo.DeviceInfo;
import app.gps.GpsLocationListener;
import app.ime.TaggedHolder;
import app.task.CloudSettings;
import app.task.TaskRunnable;

import common.AppContext;
import common.PermissionCheck;

import service.CellRequestCallback;
import service.ServiceFactory;

import gnss.algo.GnssAlgoManager;
import gnss.assist.FilterThresholds;
import gnss.assist.Timeout;

import calls.DeferredCall;

import request.GnssRequest;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 速度过滤器
 */
public final class SpeedFilter {
    /**
     * Read from cloud settings only when productId is 8, with its current value as the default;
     * when true, filterLocation skips all checks and treats each fix as drift.
     */
    public static boolean keepAlgoDrift;
    /**
     * 传感器数据来源
     */
    public final GnssRequest sensorSource;
    /**
     * 定位算法管理对象
     */
    public final GnssAlgoManager locationSink;
    /**
     * 用于投递延迟任务的 Handler
     */
    public final TaggedHolder locationClient;
    public boolean active = false;
    /**
     * 上一个回调坐标
     */
    public AmapLocation lastLocation;
    /**
     * 补充判断用的缓存坐标
     */
    public AmapLocation cachedLocation;
    /**
     * 发送给算法管理对象的消息参数
     */
    public final Timeout speedHistoryGuard = new Timeout();
    /** The algorithm manager and its message under the names the GNSS controller reads. */
    public final GnssAlgoManager algoManager;
    /**
     * Same object as speedHistoryGuard, whose callback is set in the constructor.
     */
    public final Timeout timeout = speedHistoryGuard;
    /**
     * 是否已提交三秒延迟任务
     */
    public boolean pendingRetry;
    /**
     * 最近四次坐标队列
     */
    public final ArrayList<AmapLocation> recentLocations = new ArrayList<>();
    /**
     * 读写锁，保护坐标队列
     */
    public final ReentrantReadWriteLock historyLock = new ReentrantReadWriteLock();
    /**
     * 判定漂移后三秒执行的延迟任务
     */
    public final TaskRunnable timeoutTask = new TaskRunnable(this, 27);

    /**
     * 构造方法
     * @param algo 定位算法接口
     * @param gps GPS 接口
     * @param cellBackend 用于创建延迟任务 Handler 的对象
     */
    public SpeedFilter(GnssAlgoManager algo, GpsLocationListener gps, CellRequestCallback cellBackend) {

        this.sensorSource = gps;
        this.locationSink = algo;
        this.algoManager = algo;

        speedHistoryGuard.callback = new DeferredCall(this, 3);

        // Checked for null in filterLocation; when null, drift still sends the message but never
        // schedules timeoutTask or sets pendingRetry.
        locationClient = ((ServiceFactory) AppContext.services).create(cellBackend, null);

        if(DeviceInfo.productId == 8){
            keepAlgoDrift = CloudSettings.instance.getBoolean("KeepAlgoDrift", keepAlgoDrift);
        }
    }

    // 计算速度
    public static double speedBetween(AmapLocation a, AmapLocation b) {
        long dtSeconds;
        // The d_3 difference is divided by 1000 in long arithmetic, so gaps are truncated to whole
        // seconds: 1999 ms counts as 1, and anything under 1000 ms returns Float.MAX_VALUE, making
        // the pair look extremely fast. Example: a distance of 100 over 5000 ms gives 100 / 5 ×
        // 3.6 = 72.
        if ((dtSeconds = Math.abs((a.d_3 - b.d_3) / 1000)) == 0) {
            return Float.MAX_VALUE;
        } else {
            return (PermissionCheck.distance(a.g, a.f, b.g, b.f) / dtSeconds) * 3.6;
        }
    }

    /** filterLocation under the name the GNSS controller hands each accepted fix by. */
    public final void update(AmapLocation loc) {
        filterLocation(loc);
    }

    // 核心判定算法
    public final void filterLocation(AmapLocation loc) {
        // Returning here records nothing, so lastLocation and the history do not advance while
        // filtering is off or there is no algorithm manager.
        if (!FilterThresholds.enabled) {
            return;
        }
        if (locationSink == null) return;
        // Called for every fix that gets this far, drift or not.
        locationSink.requestUpdate();

        boolean drift = false;
        if (!keepAlgoDrift) {
            if (AmapLocation.h(loc) && AmapLocation.h(lastLocation)) {
                float cur_speed = loc.i * 3.6f;
                float last_speed = lastLocation.i * 3.6f;
                // Two slow fixes, both within -1..10 after the 3.6 factor, are accepted without
                // any further test, including the cached-fix test.
                if ((-1f <= cur_speed) && (cur_speed <= 10f) && (-1f <= last_speed) && (last_speed <= 10f)) {
                    drift = false;
                }
                else {
                    // 时间确认
                    if (loc.d_3 - lastLocation.d_3 > FilterThresholds.maxIntervalSeconds * 1000) {
                        drift = true;
                    }
                    // 速度确认
                    else if (cur_speed < -1f || cur_speed > FilterThresholds.highSpeedThreshold && Math.abs(speedBetween(loc, lastLocation) - ((cur_speed + last_speed) / 2)) > FilterThresholds.maxComputedSpeedDiff) {
                        drift = true;
                    }
                    // 速度差确认
                    else if (Math.abs(cur_speed - last_speed) > FilterThresholds.maxSpeedJump) {
                        drift = true;
                    }
                    else {
                        // The history test needs all four slots; index 0 is the oldest fix and 3
                        // the newest, since new fixes are appended and the first is removed.
                        if (Math.abs(speedBetween(loc, lastLocation) - ((cur_speed + last_speed) / 2)) > FilterThresholds.maxAverageSpeedDiff && recentLocations.size() >= 4) {
                            historyLock.readLock().lock(); // 读锁
                            try {
                                double avg, s1, s2, s3;

                                s1 = speedBetween(recentLocations.get(3), recentLocations.get(2));
                                s2 = speedBetween(recentLocations.get(2), recentLocations.get(1));
                                s3 = speedBetween(recentLocations.get(1), recentLocations.get(0));

                                avg = (s1 + s2 + s3) / 3;
                                // 历史速度平稳时判定为漂移
                                if (!(Math.abs(s1 - avg) > 20 || Math.abs(s2 - avg) > 20 || Math.abs(s3 - avg) > 20)) {
                                    drift = true;
                                }
                            }finally {
                                historyLock.readLock().unlock(); // 释放读锁
                            }
                        }
                        /*
                         * 缓存坐标补充判断
                         */
                        if (!drift && AmapLocation.h(cachedLocation)) {
                            long min_time_diff = 3000L, time_diff;
                            float cached_speed = cachedLocation.i * 3.6f;
                            AmapLocation temp = null;
                            historyLock.readLock().lock(); // 读锁
                            try {
                                for (AmapLocation tmp : recentLocations) {
                                    // min_time_diff starts at 3000, so only history fixes within
                                    // 2000 ms of the cached fix qualify; the closest wins, and on
                                    // ties the earlier one in the list.
                                    if ((time_diff = (Math.abs(tmp.d_3 - cachedLocation.d_3))) <= 2000 && time_diff < min_time_diff) {
                                        temp = tmp;
                                        min_time_diff = time_diff;
                                    }
                                }
                            }finally {
                                historyLock.readLock().unlock(); // 释放读锁
                            }

                            // min_time_diff at or below 2000 means a match was found, so temp is
                            // non-null here; the further tests run only when that match and the
                            // cached fix differ in speed by more than 20.
                            if (min_time_diff <= 2000 && !(Math.abs(temp.i * 3.6f - cached_speed) <= 20)) {
                                AmapLocation supplement = cachedLocation;
                                int usedsats = supplement.d("satunms", -1);
                                double nw_speed = supplement.m * 3.6f;

                                // satunms defaults to -1 when absent, which fails the satellite
                                // test unless minSatellites is that low.
                                if(nw_speed < 20 && usedsats >= FilterThresholds.minSatellites){
                                    drift = true;
                                }
                                else{
                                    double accuracy_confidence = supplement.c("chipSpeedConfidence", -1.0) * 3.6f;

                                    // Drift when the confidence figure exceeds four times the
                                    // speed: m of 7 gives 25.2, and a confidence of 30 gives 108,
                                    // a ratio near 4.3. A negative confidence, including the -1
                                    // default, or a zero speed skips this test.
                                    if(!(accuracy_confidence < 0 || nw_speed == 0 ) && (accuracy_confidence / nw_speed) > 4){
                                        drift = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 上次速度坏了，需要进行重新确认
            if (!drift && pendingRetry && locationSink.started)
                locationSink.sendMessage(2, 2, speedHistoryGuard);
        } else {
            drift = true;
        }

        if(drift){
            if (locationSink.started)
                locationSink.sendMessage(2, 2, speedHistoryGuard);
            if (locationClient != null) {
                // Removing before posting keeps a single pending timeoutTask, so repeated drift
                // moves the deadline to three seconds after the latest drift.
                locationClient.removeCallback(timeoutTask);
                locationClient.postTaskDelayed(3000L, timeoutTask);
                pendingRetry = true;
             }
        }

        // 判定完成
        lastLocation = loc;

        // 防止多线程读写冲突
        historyLock.writeLock().lock(); // 获得写锁
        try{
            recentLocations.add(loc);
            // Capped at four entries, with the oldest dropped first.
            if (recentLocations.size() > 4)
                recentLocations.remove(0);
        }finally {
            historyLock.writeLock().unlock(); // 释放写锁
        }
    }

}
