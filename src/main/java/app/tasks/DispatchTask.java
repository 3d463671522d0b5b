/*
 * Runs one of many unrelated small jobs from a single Runnable, chosen by taskType when run is
 * called. The jobs include font callbacks, GNSS 3DMA model loading and teardown, HTTP fetches that
 * report a result code, Task listener dispatch, a swipe-settle loop, a queue drain, Bluetooth
 * discovery and cell updates, Google API connection and sign-in results, and activity recreation.
 * Each case casts target and payload to the types it expects, so the constructor call must pair
 * the type with matching objects. Only case 14 reassigns payload after construction.
 */
package app.tasks;

import E1.c0_2;

import M.A_2;
import M.u_2;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import b2.w_2;

import c8.D_2;

import com.amap.api.col._3sl.o_2;
import com.amap.api.col._3sl.p;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.bluetooth.ibeacon.BluetoothBeaconScanner;
import app.bluetooth.ibeacon.CellInfoReader;
import app.bluetooth.ibeacon.CellStateListener;
import cellstatus.CellStatusListener;
import devicehelper.SystemServices;
import devices.BleDevice;
import iod.registry.StringUtils;
import maps.loader.MapsSupport;
import tracking.EventTracker;

import s5.H_2;
import s5.s_2;

public final class DispatchTask implements Runnable {
	/**
	 * Picks the branch in run. Any value other than 0 to 22 reaches the default branch.
	 */
	public final int taskType;
	/**
	 * Not final because case 14 replaces it with each next queued runnable.
	 */
	public Object payload;
	public final Object target;

	public DispatchTask(int type, Object payload, Object owner) {
		this.taskType = type;
		this.payload = payload;
		this.target = owner;
	}

	/**
	 * Unlike the three-argument form, this stores the second argument in target and the third in
	 * payload. foregroundFlag is not stored.
	 */
	public DispatchTask(int type, Object payload, Object owner, boolean foregroundFlag) {
		this.taskType = type;
		this.target = payload;
		this.payload = owner;
	}

	/**
	 * Always builds a type-12 task. The view becomes payload so that run can re-post this task on
	 * it; the boolean is not stored.
	 */
	public DispatchTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
		this.taskType = 12;
		this.target = swipeDismissBehavior;
		this.payload = view;
	}

	public final void run() {
		int i2 = this.taskType;
        // Case 22 comes after default in the source, but a switch still matches it directly;
        // default only takes values that have no case.
        switch (i2) {
            case 0: {
                u1.b_2 callback = (u1.b_2) ((m.c_2) this.payload).b;
                // When the payload's callback field b is null, the Typeface is dropped.
                if (callback != null) {
                    callback.j((Typeface) this.target);
                    return;
                }
                return;
            }
            case 13:
                ((c8.j) this.payload).l((d8.d_2) this.target);
                return;
            case 1:
                ((D1.a_2) this.payload).a(this.target);
                return;
            // Feeds a location to the detector, then either requests the 3DMA model or tears it
            // down, depending on the scene.
            case 2: {
                // Logging in this case happens only when L4.a_2.a equals 8.
                if (L4.a_2.a == 8) {
                    A0.d_2.j("GnssAlgo3DMADetector", "feedLocation, adcode:".concat(L4.a_2.b()));
                }
                if (((D3.d_2) this.target).a != null) {
                    if (L4.a_2.a == 8) {
                        A0.d_2.j("GnssAlgo3DMADetector", "mFenceLoader.onLocationChanged(location)");
                    }
                    ((D3.d_2) this.target).a.g((AmapLocation) this.payload);
                }
                // With e false, the detector only feeds the fence loader.
                if (!((D3.d_2) this.target).e) {
                    return;
                }
                AmapLocation amapLocation = (AmapLocation) this.payload;
                if (amapLocation == null) {
                    return;
                }
                // The scene type is computed from the location's f and g fields. Types 2 or 3 with
                // r4.b_2.e equal to 2 request the model; every other combination goes to the
                // teardown path.
                int sceneType = ((D3.d_2) this.target).b.b(amapLocation.f, amapLocation.g);
                if ((sceneType == 2 || sceneType == 3) && r4.b_2.e == 2) {
                    D3.d_2 detector = (D3.d_2) this.target;
                    D3.c_2 model = (D3.c_2) detector.b.h;
                    // g is set even when no download starts, which later lets the teardown path
                    // run.
                    detector.g = true;
                    // A download is queued only when i is false and the detector's b.h holds a
                    // model description.
                    if (!detector.i && model != null) {
                        if (L4.a_2.a == 8) {
                            A0.d_2.j("GnssAlgo3DMADetector", "mModelDownLoader.loadFile" + model.e);
                        }
                        Q4.b_2 loader = ((D3.d_2) this.target).c;
                        String fileName = model.e;
                        // The handler is read and used while holding the loader's lock. A null
                        // handler means no download.
                        synchronized (loader) {
                            u_2 handler = loader.b;
                            if (handler != null) {
                                handler.y(new FileLoadTask(loader, fileName, "m.zip", 1));
                            }
                        }
                    }
                    return;
                }
                // Outside the qualifying scenes, teardown runs only if g shows the model was
                // requested.
                if (!((D3.d_2) this.target).g) {
                    return;
                }
                if (L4.a_2.a == 8) {
                    A0.d_2.j("GnssAlgo3DMADetector", "destroy3DMA");
                }
                // Native destruction runs only when i is set. A throw from it is logged, and i is
                // cleared either way.
                if (((D3.d_2) this.target).i) {
                    w_2.e.getClass();
                    try {
                        NativeCore.destroy3DMA();
                    } catch (Throwable t) {
                        A0.d_2.n("a", t);
                    }
                    ((D3.d_2) this.target).i = false;
                }
                // Resets j to 0 and g to false, so a later qualifying scene goes through the
                // request path again.
                D3.d_2 detector = (D3.d_2) this.target;
                detector.j = 0;
                detector.g = false;
                return;
            }
            // Fetches requestParams over HTTP and passes a result code plus body text to
            // callback.m. For example, a 200 response with a body gives 1 and the text, and a 404
            // gives 6 and an empty string.
            case 3: {
                app.download.RequestParams requestParams = (app.download.RequestParams) this.target;
                C8.d_2 callback = (C8.d_2) this.payload;
                ByteArrayInputStream stream = null;
                // Result codes: 1 body read, 4 no response, 5 no body, 6 HTTP error, 7 failure
                int resultCode;
                String body = "";
                try {
                    callback.getClass();
                    // Signing is switched off on the shared request object before it is sent.
                    requestParams.signed = false;
                    app.download.HttpResponse response = w_2.y().get(requestParams);
                    if (response == null) {
                        resultCode = 4;
                    } else if (response.statusCode >= 400) {
                        resultCode = 6;
                    } else {
                        stream = response.bodyStream;
                        if (stream == null) {
                            resultCode = 5;
                        } else {
                            body = e5.b_2.y(stream);
                            resultCode = 1;
                        }
                    }
                } catch (Throwable t) {
                    // On any throw, the stream, which may still be null, goes to e5.b_2.b, and the
                    // callback gets 7 with an empty body.
                    e5.b_2.b(stream);
                    callback.m(7, "");
                    return;
                }
                // Only codes 1 and 5 pass the stream to e5.b_2.b before the callback; with 5 that
                // stream is null.
                if (resultCode == 1 || resultCode == 5) {
                    e5.b_2.b(stream);
                }
                callback.m(resultCode, body);
                return;
            }
            case 4: {
                // When the source task's d flag is set, listener.d.i is called and the
                // continuation in listener.c never runs.
                N5.j listener = (N5.j) this.target;
                if (((N5.m_2) (Task) this.payload).d) {
                    ((N5.m_2) listener.d).i();
                    return;
                }
                try {
                    ((D5.c_2) listener.c).a((Task) this.payload);
                } catch (N5.g_2 e) {
                    // An N5.g_2 that wraps an Exception reports the wrapped cause; otherwise the
                    // wrapper itself goes to g.
                    if (e.getCause() instanceof Exception) {
                        ((N5.m_2) listener.d).g((Exception) e.getCause());
                        return;
                    }
                    ((N5.m_2) listener.d).g(e);
                    return;
                } catch (Exception e) {
                    ((N5.m_2) listener.d).g(e);
                    return;
                }
                ((N5.m_2) listener.d).h(null);
                return;
            }
            case 5:
                // Cases 5 to 7 read the listener in d while holding the lock on c. A null listener
                // means nothing is delivered.
                synchronized (((N5.j) this.target).c) {
                    N5.c_2 completeListener = (N5.c_2) ((N5.j) this.target).d;
                    if (completeListener != null) {
                        completeListener.onComplete((Task) this.payload);
                    }
                    return;
                }
            case 6:
                synchronized (((N5.j) this.target).c) {
                    N5.d_2 failureListener = (N5.d_2) ((N5.j) this.target).d;
                    if (failureListener != null) {
                        // The exception is passed to s5.w_2.e before the failure listener receives
                        // it.
                        Exception exception = ((Task) this.payload).getException();
                        s5.w_2.e(exception);
                        failureListener.d(exception);
                    }
                    return;
                }
            case 7:
                synchronized (((N5.j) this.target).c) {
                    N5.e_2 successListener = (N5.e_2) ((N5.j) this.target).d;
                    if (successListener != null) {
                        successListener.onSuccess(((Task) this.payload).getResult());
                    }
                    return;
                }
            // Applies the continuation in listener.c to the source result to get a next task, then
            // attaches listener to that task.
            case 8: {
                N5.j listener = (N5.j) this.target;
                N5.m_2 nextTask;
                try {
                    nextTask = ((W3.b_2) listener.c).I(((Task) this.payload).getResult());
                } catch (N5.g_2 e) {
                    if (e.getCause() instanceof Exception) {
                        listener.d((Exception) e.getCause());
                        return;
                    }
                    listener.d(e);
                    return;
                } catch (CancellationException e) {
                    ((N5.m_2) listener.d).i();
                    return;
                } catch (Exception e) {
                    listener.d(e);
                    return;
                }
                // The listener is attached three times: through f, then wrapped as a failure
                // listener, then wrapped again. Each queue add is followed by l on the next task.
                N5.k executor = N5.i_2.b;
                nextTask.f(executor, listener);
                N5.j failureListener = new N5.j((Executor) executor, (N5.d_2) listener);
                C0.f_2 listenerQueue = nextTask.b;
                listenerQueue.k(failureListener);
                nextTask.l();
                listenerQueue.k(new N5.j(executor, listener));
                nextTask.l();
                return;
            }
            // Same HTTP flow and codes as case 3, but the callback is an A_2 that receives the
            // result through Y.
            case 9: {
                app.download.RequestParams requestParams = (app.download.RequestParams) this.target;
                A_2 callback = (A_2) this.payload;
                ByteArrayInputStream stream = null;
                // Result codes: 1 body read, 4 no response, 5 no body, 6 HTTP error, 7 failure
                int resultCode;
                String body = "";
                try {
                    callback.getClass();
                    requestParams.signed = false;
                    app.download.HttpResponse response = w_2.y().get(requestParams);
                    if (response == null) {
                        resultCode = 4;
                    } else if (response.statusCode >= 400) {
                        resultCode = 6;
                    } else {
                        stream = response.bodyStream;
                        if (stream == null) {
                            resultCode = 5;
                        } else {
                            body = e5.b_2.y(stream);
                            resultCode = 1;
                        }
                    }
                } catch (Throwable t) {
                    e5.b_2.b(stream);
                    callback.Y(7, "");
                    return;
                }
                if (resultCode == 1 || resultCode == 5) {
                    e5.b_2.b(stream);
                }
                callback.Y(resultCode, body);
                return;
            }
            case 10: {
                r3.g_2 settings = ((T3.f_2) this.target).h.e.h;
                // instanceof is also false for null, so z is set only when a settings object
                // exists.
                if (settings instanceof r3.g_2) {
                    settings.z = (o_2) this.payload;
                }
                return;
            }
            case 11:
                ((T3.f_2) this.target).h.getClass();
                // The getClass call on h above throws if h is null, so the static g is assigned
                // only when h exists.
                o3.e_2.l.g = (p) this.payload;
                return;
            case 12: {
                N1.d_2 dragHelper = ((SwipeDismissBehavior) this.target).a;
                // Keep re-posting while the drag helper is still settling
                if (dragHelper != null && dragHelper.f()) {
                    WeakHashMap weakHashMap = c0_2.a;
                    ((View) this.payload).postOnAnimation(this);
                }
                return;
            }
            case 14: {
                // Drains the queue with one task: it runs payload, takes the next runnable from Y,
                // and stops when Y returns null.
                h8.g_2 queue = (h8.g_2) this.target;
                int runCount = 0;
                // Run queued tasks; after 16 of them, hand back to the dispatcher if it asks for it
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable t) {
                        // A throwing runnable is reported to D_2.q and does not stop the loop.
                        D_2.q(F7.j.a, t);
                    }
                    Runnable next = queue.Y();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    runCount++;
                    // runCount is never reset. From the 16th run on, each step asks W, and a true
                    // answer hands this task to U with the next runnable. For example, with 20
                    // queued and W true at its first check, 16 run here and U gets the 17th.
                    if (runCount >= 16 && queue.d.W(queue)) {
                        queue.d.U(queue, this);
                        return;
                    }
                }
            }
            case 15: {
                BluetoothBeaconScanner scanner = (BluetoothBeaconScanner) this.target;
                Intent intent = (Intent) this.payload;
                try {
                    // Only discovery FOUND broadcasts are handled; other actions return without
                    // effect.
                    if (Objects.equals(intent.getAction(), "android.bluetooth.device.action.FOUND")) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (bluetoothDevice != null) {
                            scanner.getClass();
                            int type;
                            // From API 31 on, the BLUETOOTH_CONNECT check must pass. Only
                            // classic and dual-mode devices are kept.
                            if ((Build.VERSION.SDK_INT >= 31 ? SystemServices.hasPermission("android.permission.BLUETOOTH_CONNECT") : true) && (((type = bluetoothDevice.getType()) == BluetoothDevice.DEVICE_TYPE_CLASSIC || type == BluetoothDevice.DEVICE_TYPE_DUAL))) {
                                // 127 is the value used when the broadcast has no RSSI extra.
                                short shortExtra = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short) 127);
                                if (!TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                                    // Devices are keyed by their MAC address converted to a long,
                                    // so repeat sightings refill one entry instead of adding
                                    // duplicates.
                                    long t = StringUtils.macToLong(bluetoothDevice.getAddress());
                                    BleDevice item = (BleDevice) scanner.devicesByKey.get(t);
                                    if (item == null) {
                                        item = new BleDevice();
                                    }
                                    ((BluetoothBeaconScanner) this.target).fillBeaconFields(bluetoothDevice, item, shortExtra, null, null);
                                    scanner.devicesByKey.put(t, item);
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in this case is logged under sysblueprd instead of
                    // propagating.
                    MapsSupport.logErrorException("sysblueprd", e);
                    return;
                }
            }
            case 16: {
                CellStateListener cellListener = (CellStateListener) this.target;
                List<CellInfo> allCellInfo = null;
                try {
                    // On any exception the list stays null, and buildCellInfos is still called
                    // with null and the payload CellLocation.
                    allCellInfo = cellListener.owner.telephony.getAllCellInfo();
                } catch (SecurityException e) {
                    MapsSupport.logWarningCause(e, "syscellprd", "");
                } catch (Exception e) {
                    MapsSupport.logWarningCause(e, "syscellprd", "");
                }
                ArrayList cellInfos = cellListener.owner.buildCellInfos(allCellInfo, (CellLocation) this.payload);
                // The listener is called only for a non-empty result, and each call is followed by
                // EventTracker.track.
                if (cellInfos.size() > 0) {
                    CellStatusListener statusListener = cellListener.owner.cellListener;
                    if (statusListener != null) {
                        statusListener.onCellsUpdated(cellInfos);
                        EventTracker.track();
                    }
                }
                return;
            }
            case 17: {
                // Like case 16, but the cell list arrives as payload and the location is derived
                // from it by getCellLocation.
                CellStateListener cellListener = (CellStateListener) this.target;
                CellInfoReader reader = cellListener.owner;
                List<CellInfo> list = (List) this.payload;
                CellLocation cellLocation = reader.getCellLocation(list);
                CellInfoReader cellReader = cellListener.owner;
                ArrayList cellInfos = cellReader.buildCellInfos(list, cellLocation);
                if (cellInfos.size() > 0) {
                    CellStatusListener statusListener = cellReader.cellListener;
                    if (statusListener != null) {
                        statusListener.onCellsUpdated(cellInfos);
                        EventTracker.track();
                    }
                }
                return;
            }
            case 18: {
                G.A_2 connection = (G.A_2) this.target;
                // The connection's key c selects its entry in the manager's j_2 map. An unknown
                // key makes this case do nothing.
                r5.m_2 apiHolder = (r5.m_2) ((r5.c_2) connection.f).j_2.get((r5.a_2) connection.c);

                if (apiHolder != null) {
                    p5.a_2 result = (p5.a_2) this.payload;
                    // A b of 0 counts as success; any other result goes unchanged to apiHolder.n.
                    boolean z = result.b == 0;
                    if (z) {
                        connection.a = true;

                        q5.c_2 client = (q5.c_2) connection.b;
                        boolean l = client.l();
                        // If l is true, the client connects with the stored accessor and scopes,
                        // and only if an accessor was saved. Otherwise it connects with no
                        // accessor and the set from its own a().
                        if (l) {
                            if (connection.a) {
                                s5.f_2 accessor = (s5.f_2) connection.d;
                                if (accessor != null) {
                                    client.m(accessor, (Set) connection.e);
                                }
                            }
                        } else {
                            try {
                                client.m(null, client.a());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.b("Failed to get service from broker.");
                                // A SecurityException is also reported to apiHolder as a new
                                // result built with 10.
                                apiHolder.n(new p5.a_2(10), null);
                            }
                        }
                    } else {

                        apiHolder.n(result, null);
                    }
                }
                return;
            }
            case 19: {
                P1.f_2 holder = (P1.f_2) this.payload;
                r5.g_2 listener = (r5.g_2) this.target;
                Object value = holder.b;
                // A null value is not delivered. A RuntimeException thrown by e is rethrown
                // unchanged.
                if (value == null) {
                    listener.getClass();
                    return;
                } else {
                    try {
                        listener.e(value);
                    } catch (RuntimeException e) {
                        listener.getClass();
                        throw e;
                    }
                }
                return;
            }
            case 20: {
                // Processes a sign-in response. Both the outer result and the resolve-account
                // result must have b equal to 0 before the accessor and scopes are stored on the
                // connection.
                M5.g_2 response = (M5.g_2) this.payload;
                p5.a_2 connectionResult = response.b;
                boolean z2 = connectionResult.b == 0;
                r5.u_2 coordinator = (r5.u_2) this.target;
                if (z2) {
                    s_2 resolveAccount = response.c;
                    s5.w_2.e(resolveAccount);
                    p5.a_2 accountResult = resolveAccount.c;
                    // A failed resolve-account result is reported as the connection's failure, and
                    // h.e still runs before returning.
                    if (accountResult.b != 0) {
                        String valueOf = String.valueOf(accountResult);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        coordinator.i.c(accountResult);
                        coordinator.h.e();
                        return;
                    }
                    G.A_2 connection = coordinator.i;
                    IBinder iBinder = resolveAccount.b;
                    s5.f_2 accountAccessor = null;
                    if (iBinder != null) {
                        int stubVersion = s5.a_2.c;
                        // A local IAccountAccessor is used directly; otherwise the binder is
                        // wrapped in an H_2 for that interface descriptor.
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof s5.f_2) {
                            accountAccessor = (s5.f_2) localInterface;
                        } else {
                            accountAccessor = new H_2(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    connection.getClass();
                    Set scopes;
                    // A missing accessor or null scopes reports a result built with 4 instead of
                    // connecting.
                    if (accountAccessor == null || (scopes = coordinator.f) == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.c(new p5.a_2(4));
                    } else {
                        connection.d = accountAccessor;
                        connection.e = scopes;
                        // The client gets the pair at once only if a is already set; otherwise
                        // case 18 uses the stored pair once a succeeds.
                        if (connection.a) {
                            ((q5.c_2) connection.b).m(accountAccessor, scopes);
                        }
                    }
                } else {
                    coordinator.i.c(connectionResult);
                }
                // h.e runs on every path through this case.
                coordinator.h.e();
                return;
            }
            case 21:
                ((s1.f_2) this.payload).a = this.target;
                return;
            // Calls a reflected stop method on payload with target and false. It uses the
            // three-argument form with a reason string when s1.g_2.d exists, and s1.g_2.e
            // otherwise.
            default:
                try {
                    Method performStop = s1.g_2.d;
                    if (performStop != null) {
                        performStop.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    s1.g_2.e.invoke(this.payload, this.target, Boolean.FALSE);
                    return;
                } catch (RuntimeException e7) {
                    // Only a plain RuntimeException whose message starts with Unable to stop is
                    // rethrown. Subclasses and other messages are swallowed, and other Throwables
                    // are logged.
                    if (e7.getClass() == RuntimeException.class && e7.getMessage() != null && e7.getMessage().startsWith("Unable to stop")) {
                        throw e7;
                    }
                    return;
                } catch (Throwable th3) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
                    return;
                }

            case 22:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((s1.f_2) this.target);
                return;
        }
	}
}
