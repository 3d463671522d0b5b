package netloc;

import java.util.LinkedList;

import com.amap.location.support.bean.location.AmapLocation;

import android.os.Handler;
import android.os.Message;

import app.util.holder.StateHolder;
import env.Services;
import env.Stats;
import handlers.HandlerProxy;
import handlers.Task;
import holders.ValueBox;
import loccache.LocalCache;
import looper.LooperRef;
import netreq.HabitStore;
import nodes.RequestFlags;
import policy.LocatePolicy;
import requests.LocRequest;
import scan.Fingerprint;
import transport.Transport;

/**
 * The network-location manager ("nlmgr"): its state between the steps that a StateHolder of kind 6
 * runs on the manager's looper (0 first fix, 1 locate, 2 online failed or timed out, 3 online
 * response). Fixes go to the listener through deliver.
 */
public class NetworkLocationManager {
    /** Gets each fix the manager delivers; the fix is null when none could be had. */
    public interface Listener {
        void onLocation(Fingerprint fingerprint, AmapLocation location);

        /** A change of the controller's state (2 a round timed out, 3 the engine's state changed); fixes alone matter here. */
        default void onStateChanged(int state) {
        }
    }

    public static class Config {
        public LocatePolicy policy = new LocatePolicy();
        public RequestFlags flags = new RequestFlags();
        /** Holds the ServerInfo, or nothing while the server settings are unknown. */
        public ValueBox server;
    }

    public static class WorkState {
        /** Bit 0 set: continuous work, whose interval is capped by the policy's. */
        public int workType;
        public long interval = 30000L;
        public int accuracyHint;
        public int finished;

        public void onLocateFinished() {
            finished++;
        }
    }

    /** The habit model, made on first use. */
    public static class HabitModel {
        public Object content;

        public void ensureContent() {
            if (content == null) {
                content = new HabitStore();
            }
        }
    }

    public static class TimeoutTask {
        /** A HandlerProxy pair: inner the handler, payload the timeout runnable. */
        public Object task;
    }

    public static class Requester {
        public final Object lock = new Object();
        public final LinkedList<Object> queue = new LinkedList<>();
        public Object callback;
        public Transport transport;
        public Task hook;
    }

    /** The request id of a fingerprint: the time and a sequence number. */
    public static class KeyBuilder {
        private int sequence;

        public synchronized String build(Fingerprint fingerprint) {
            return System.currentTimeMillis() + "-" + (++sequence);
        }
    }

    public final Config config = new Config();
    public final WorkState workState = new WorkState();
    public final Requester requester = new Requester();
    public final TimeoutTask timeoutTask = new TimeoutTask();
    public final KeyBuilder keyBuilder = new KeyBuilder();
    public HandlerProxy responseHandler;
    public volatile Listener listener;
    /** The steps' holder (kind 6). */
    public final StateHolder steps;

    public StateHolder offline;
    public LocalCache localCache = new LocalCache();
    public HabitModel habitModel = new HabitModel();

    public AmapLocation reportedLocation;
    public LocRequest pendingRequest;
    public AmapLocation cachedLocation;
    public Fingerprint cachedFingerprint;
    public AmapLocation onlineLocation;
    public Fingerprint onlineFingerprint;
    public AmapLocation lastOnlineLocation;
    public boolean preferOnline;
    public long lastOnlineTime;
    public long lastRequestTime;
    public long lastSimilarMiss;
    public long lastWifiTime;
    public long blockUntil;
    public long cutUntil;
    public boolean networkAvailable;
    public int networkType;
    public String requestExtra;

    /** Runs the steps on looperRef's looper; the timeout posts step 2 for the pending request. */
    public NetworkLocationManager(LooperRef looperRef) {
        steps = new StateHolder(this);
        responseHandler = Services.threads.newHandler(looperRef, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                steps.onMessage(msg.obj, msg.what, msg.arg1, msg.arg2);
                return true;
            }
        });
        requester.callback = new Task(steps, 6);
        final HandlerProxy handler = responseHandler;
        timeoutTask.task = new HandlerProxy(handler, new Runnable() {
            @Override
            public void run() {
                handler.send(2, null);
            }
        });
    }

    public void deliver(Fingerprint fingerprint, AmapLocation location) {
        Listener current = listener;
        if (current != null) {
            current.onLocation(fingerprint, location);
        }
    }

    /** Counts one statistics event by its code. */
    public void report(int code) {
        Stats.count(code);
    }
}
