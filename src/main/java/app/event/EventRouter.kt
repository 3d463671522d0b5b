/*
 * EventRouter is one callback adapter whose behaviour depends on the object held in `target`: a
 * toolbar menu host, a location receiver, a tunnel model, a text buffer, an entry effect or a GNSS
 * algorithm manager. Each method casts `target` to the role it needs, so a router must only
 * receive calls that match its target, or the cast throws ClassCastException. The shared `running`
 * flag means something different per role: a re-entry guard for menu closing, a forwarding state
 * for locations, and a one-way shutdown latch for tunnel events. `switchMode` can replace the
 * target at runtime.
 */
package app.event

import app.appbar.ToolbarMenuHost
import app.battery.BatteryInfoProvider
import app.callback.ResultCallback
import app.callback.ValueCallback
import app.compose.ComposeNodeUpdater
import app.core.AppContext
import app.deviceinfo.DeviceInfo
import app.dispatch.TaggedWrapper
import app.gnss.SensorListener
import app.gnss.SensorRunnable
import app.gnss.SensorSession
import app.gnss.TunnelModel
import app.ime.TaggedHolder
import app.json.JsonEscapes
import app.listener.StatusListener
import app.location.AmapLocationExtra
import app.locator.LocationDimProvider
import app.menu.AppMenu
import app.menu.MenuCallback
import app.mode.CarModeSource
import app.mode.LocationReceiver
import app.mode.RideModeSource
import app.provider.TelephonyProvider
import service.CellRequestCallback
import service.ServiceFactory
import app.task.CloudSettings
import app.text.TextBuffer
import app.upload.TunnelGroup
import app.upload.tunnel.UnitSizeEstimator
import com.amap.location.support.bean.location.AmapLocation
import gnss.algo.Gnss3dmaEngine
import gnss.algo.GnssAlgoManager
import gnss.algo.GnssSignalCollector
import gnss.assist.EphemerisListener
import gnss.assist.GnssAlgoConfig
import java.util.concurrent.locks.ReentrantReadWriteLock
import locate.cachekey.NlHistoryOwner
import maps.loader.MapsSupport
import org.json.JSONObject

class EventRouter : ResultCallback, LocationReceiver, MenuCallback, ValueCallback {
    @JvmField
    var target: Any? = null

    /**
     * Read by every role; `update` returns at once while it is true, so once type 13 sets it,
     * every later tunnel event is dropped until `stop` or `resetRunning` clears it.
     */
    @JvmField
    var running: Boolean = false

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The `flag` argument is ignored; this constructor always starts with `running` true.
     */
    constructor(target: Any?, flag: Boolean) {
        this.target = target
        this.running = true
    }

    /**
     * The third argument is ignored; `running` copies the second.
     */
    constructor(target: Any?, running: Boolean, flag: Boolean) {
        this.target = target
        this.running = running
    }

    /**
     * Delegates to the one-argument constructor, then overrides `running`.
     */
    constructor(host: EntryLocationEffect, running: Boolean) : this(host) {
        this.running = running
    }

    override fun onMenuClosed(menu: AppMenu, forced: Boolean) {
        // A nested call that arrives while a close is in progress returns here, and `running` is
        // cleared only after `onPanelClosed` returns.
        if (running) return
        running = true
        val host = target as ToolbarMenuHost
        val menuView = host.decorToolbar.a.a
        // Each nullable link is skipped when absent, so the panel close below is still reported
        // even when there is no menu view, presenter or popup.
        menuView?.let { view ->
            val presenter = view.t
            presenter?.let { p ->
                p.g()
                val popup = p.t
                popup?.let { pp ->
                    if (pp.isShowing()) {
                        pp.window.dismiss()
                    }
                }
            }
        }
        // The same feature id, 108, is passed to `onMenuOpened`, so the open and close reports
        // match.
        host.windowCallback.onPanelClosed(108, menu)
        running = false
    }



    override fun onLocationChanged(location: AmapLocation) {
        val receiver = target as LocationReceiver? ?: return
        // When field `b` is 0, a router that was forwarding resets its receiver once and stops.
        // For two such fixes in a row, the first calls `reset` and the second finds `running`
        // false and only returns.
        if (location.b == 0) {
            if (running) {
                reset()
            }
            running = false
            return
        }
        // Only `AmapLocationExtra` fixes with source type 1 are forwarded; others leave `running`
        // unchanged.
        if (location !is AmapLocationExtra || location.sourceType() != 1) return
        running = true
        // Receiver exceptions are swallowed, and `running` stays true even if forwarding fails.
        try {
            receiver.onLocationChanged(location)
        } catch (e: Exception) {
        }
    }

    override fun isActive(): Boolean {
        // Without a receiver target the router reports inactive.
        val receiver = target as LocationReceiver? ?: return false
        return receiver.isActive()
    }

    override fun update(o: Any?, type: Int, code: Int, arg: Int) {
        if (running) return
        // Types 10 to 15 all work on the `TunnelGroup` behind the target's executor; other types
        // are ignored.
        when (type) {
            10 -> {
                val session = (target as TunnelModel).executor as TunnelGroup
                // Code 1 counts events per `arg` key. The first event for key 7 stores 1 and the
                // next stores 2, then the primary refreshes its config and posts the size
                // estimator.
                if (code == 1) {
                    val tunnel = session.primary
                    if (tunnel != null) {
                        val extras = tunnel.extras as MutableMap<Int, Int>
                        extras[arg] = (extras[arg] ?: 0) + 1
                        tunnel.config.refresh()
                        tunnel.clock.post(UnitSizeEstimator.instance)
                    }
                } else if (code == 2) {
                    // Codes 2, 3 and 5 pass raw bytes to one tunnel each, code 4 encodes the
                    // string with `TunnelGroup.charset`, and a missing tunnel is skipped.
                    session.binaryTunnel?.upload(o as ByteArray?)
                } else if (code == 3) {
                    session.rawTunnel?.upload(o as ByteArray?)
                } else if (code == 4) {
                    session.textTunnel?.upload((o as String).toByteArray(TunnelGroup.charset))
                } else if (code == 5) {
                    session.extraTunnel?.upload(o as ByteArray?)
                }
            }
            11 -> {
                val session = (target as TunnelModel).executor as TunnelGroup
                // The telephony status is queried while holding the session lock.
                val status = synchronized(session.lock) {
                    AppContext.components.batteryInfo() as BatteryInfoProvider
                    TelephonyProvider.instance.queryStatus()
                }
                val tunnel = session.primary
                // A status of -1 skips the primary's refresh and restart, but every secondary
                // tunnel still receives it.
                if (tunnel != null && status != -1) {
                    tunnel.config.refresh()
                    tunnel.sizeProvider.start(20000L)
                }
                session.binaryTunnel?.onResult(status)
                session.rawTunnel?.onResult(status)
                session.textTunnel?.onResult(status)
                session.extraTunnel?.onResult(status)
            }
            12 -> {
                // `o` is handed to `ComposeNodeUpdater` unchanged.
                ComposeNodeUpdater.accept(o)
                (target as TunnelModel).executor as TunnelGroup
            }
            13 -> {
                // Set first, so this teardown runs once and blocks all later events. It clears
                // callbacks, stops the primary, empties the tunnel queues, unregisters the
                // thresholds and finally posts `NlHistoryOwner(this, 4)`.
                running = true
                ((target as TunnelModel).listener as TaggedHolder).clearCallbacks()
                val session = (target as TunnelModel).executor as TunnelGroup
                session.primary?.let {
                    it.clock.cancel()
                    it.sizeProvider.stop()
                }
                session.binaryTunnel?.let { it.queue.clear(); it.timer.stop() }
                session.rawTunnel?.let { it.queue.clear(); it.timer.stop() }
                session.textTunnel?.let { it.queue.clear(); it.timer.stop() }
                session.extraTunnel?.let { it.queue.clear(); it.timer.stop() }

                val source = AppContext.components.phoneStateSource()
                val thresholds = (target as TunnelModel).thresholds as StatusListener
                (source as LocationDimProvider).unregister(thresholds)

                ((target as TunnelModel).listener as TaggedHolder)
                    .postTask(NlHistoryOwner(this, 4))
            }
            14 -> {
                // Pauses without clearing queues, so type 15 can resume the same state.
                val source = AppContext.components.phoneStateSource()
                val thresholds = (target as TunnelModel).thresholds as StatusListener
                (source as LocationDimProvider).unregister(thresholds)
                val session = (target as TunnelModel).executor as TunnelGroup
                session.primary?.sizeProvider?.pause()
                session.binaryTunnel?.timer?.pause()
                session.extraTunnel?.timer?.pause()
                session.rawTunnel?.timer?.pause()
                session.textTunnel?.timer?.pause()
            }
            15 -> {
                val source = AppContext.components.phoneStateSource()
                val model = target as TunnelModel
                val thresholds = model.thresholds as StatusListener
                // The model's session serves as the callback for the re-registered thresholds.
                val looper = model.session as CellRequestCallback
                (source as LocationDimProvider).register(thresholds, looper)
                val session = (target as TunnelModel).executor as TunnelGroup
                // Each timer has its pause flag cleared before it starts with 20L; type 11 starts
                // the primary with 20000L instead.
                session.primary?.sizeProvider?.let { it.paused = false; it.start(20L) }
                session.binaryTunnel?.timer?.let { it.paused = false; it.start(20L) }
                session.extraTunnel?.timer?.let { it.paused = false; it.start(20L) }
                session.rawTunnel?.timer?.let { it.paused = false; it.start(20L) }
                session.textTunnel?.timer?.let { it.paused = false; it.start(20L) }
            }
        }
    }

    override fun reset() {
        // With no receiver target this does nothing; receiver exceptions are swallowed.
        val receiver = target as LocationReceiver? ?: return
        try {
            MapsSupport.logVerbose("osd", "reset")
            receiver.reset()
        } catch (e: Exception) {
        }
    }

    override fun onMenuOpened(menu: AppMenu): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, menu)
        // Always reports the menu as handled.
        return true
    }

    fun isRunning(): Boolean = running

    /** The car or ride source's router (LocationGuarder): a fix of the source is being forwarded. */
    fun isTracing(): Boolean = target is LocationReceiver && running

    /** The guard's check (TaskRunnable case 9): GNSS gives way while a car or ride source is active. */
    fun isBlocked(): Boolean = isActive()

    /** switchMode under the name the scene listener (SceneListener kind 1) switches the source by. */
    fun t(mode: Int) = switchMode(mode)

    /**
     * The only way to set `running` other than the constructors and the role callbacks.
     */
    fun markRunning() {
        running = true
    }

    fun handleCharSequence(type: Int, sequence: CharSequence?): Boolean {
        // `type` must lie in 0..length. With "abc", type 3 passes and type 4 throws.
        if (sequence == null || type < 0 || sequence.length - type < 0) {
            throw IllegalArgumentException()
        }
        // A missing handler, or an evaluation result other than 0 or 1, falls back to the current
        // `running` value.
        val handler = target as EntryLocationEffect? ?: return isRunning()
        return when (handler.evaluate(type, sequence)) {
            0 -> true
            1 -> false
            else -> isRunning()
        }
    }

    fun onStop() {
        // no-op
    }

    fun onDestroy() {
        // no-op
    }

    /**
     * Has the same effect as `resetRunning`.
     */
    fun stop() {
        running = false
    }

    fun resetRunning() {
        running = false
    }

    /**
     * Numeric writers append the decimal text through `write`; `writeChar` bypasses it.
     */
    fun writeByte(b: Byte) {
        val writer = target as TextBuffer
        writer.write(b.toString())
    }

    fun writeChar(c: Char) {
        val writer = target as TextBuffer
        // Reserves one slot at the current end, then stores the char and advances `size`.
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = c
    }

    fun writeInt(i: Int) {
        val writer = target as TextBuffer
        writer.write(i.toString())
    }

    fun writeLong(l: Long) {
        val writer = target as TextBuffer
        writer.write(l.toString())
    }

    fun writeRawString(v: String) {
        val writer = target as TextBuffer
        writer.write(v)
    }

    fun writeShort(s: Short) {
        val writer = target as TextBuffer
        writer.write(s.toString())
    }

    /**
     * Appends `value` as a quoted JSON string. The fast path reserves length plus 2, copies the
     * value after an opening quote and scans it. Writing "ab" at size 0 gives quote, a, b, quote
     * and a size of 4.
     */
    fun writeString(value: String) {
        val writer = target as TextBuffer
        writer.ensureCapacity(writer.size, value.length + 2)
        val chars = writer.array as CharArray
        var index = writer.size
        chars[index++] = '"'
        val stringLen = value.length
        value.toCharArray(chars, index, 0, stringLen)
        val endIndex = index + stringLen
        var i = index
        while (i < endIndex) {
            val ch = chars[i]
            val markers = JsonEscapes.markers
            // Characters beyond the marker table, or with a zero marker, are copied as they are.
            if (ch.code >= markers.size || markers[ch.code].toInt() == 0) {
                i++
                continue
            }
            // A character needs escaping: rewrite the rest of the value from here with escapes applied
            for (j in i - index until value.length) {
                writer.ensureCapacity(i, 2)
                val c = value[j]
                val escapeMarkers = JsonEscapes.markers
                if (c.code < escapeMarkers.size) {
                    val escapeInfo = escapeMarkers[c.code].toInt()
                    // Marker 1 copies a whole replacement string; any other nonzero marker writes
                    // a backslash followed by the marker value as a char.
                    if (escapeInfo == 1) {
                        val esc = JsonEscapes.replacements[c.code]!!
                        writer.ensureCapacity(i, esc.length)
                        esc.toCharArray(writer.array as CharArray, i, 0, esc.length)
                        i += esc.length
                        writer.size = i
                        continue
                    } else if (escapeInfo != 0) {
                        val buffer = writer.array as CharArray
                        buffer[i] = '\\'
                        buffer[i + 1] = escapeInfo.toChar()
                        i += 2
                        writer.size = i
                        continue
                    }
                }
                (writer.array as CharArray)[i] = c
                i++
            }
            // The closing quote goes after the rewritten text, and `size` is set past it.
            writer.ensureCapacity(i, 1)
            (writer.array as CharArray)[i] = '"'
            writer.size = i + 1
            return
        }
        chars[endIndex] = '"'
        writer.size = endIndex + 1
    }

    override fun onComplete(d: CellRequestCallback) {
        // Logs only when `DeviceInfo.productId` equals 8; the value it labels `isRemoteProcess` is
        // `running`.
        if (DeviceInfo.productId.toInt() == 8) {
            MapsSupport.logDebug(
                "gnssalgo",
                "onAmapLooperPrepared, isRemoteProcess:$running, localCloud:${CloudSettings.store.toString()}"
            )
        }
        // Once the looper callback `d` is ready, this wires the manager. `d` becomes the sensor
        // handler, the engine is created with `TaggedWrapper(ams, 6)`, and a signal collector and
        // an idle rotation-sensor session are attached.
        val ams = target as GnssAlgoManager
        ams.sensorHandler = d
        val factory = AppContext.serviceFactory
        val wrapper = TaggedWrapper(ams, 6)
        ams.algoEngine = (factory as ServiceFactory).create(d, wrapper)
        val collector = GnssSignalCollector()
        collector.mode = 0
        collector.listener = EphemerisListener(collector)
        collector.handler = d
        ams.monitor = collector
        val sensors = SensorSession(0)
        sensors.enabled = false
        sensors.active = false
        sensors.listeners = ArrayList()
        sensors.lock = ReentrantReadWriteLock()
        sensors.task = SensorRunnable(sensors, 2)
        sensors.sensorListener = SensorListener(sensors, 0)
        ams.rotationSensor = sensors

        try {
            val settings = CloudSettings.store
            // Each config section defaults to an empty JSONObject when it is absent.
            GnssAlgoConfig.loadRtk(settings.getJson("gnssrtk", JSONObject()))
            GnssAlgoConfig.loadSoft(settings.getJson("gnsssoft", JSONObject()))
            GnssAlgoConfig.loadDrift(settings.getJson("gnssdrift", JSONObject()))
            GnssAlgoConfig.load3dma(settings.getJson("gnss3dma", JSONObject()))
            if (DeviceInfo.productId.toInt() == 8) {
                MapsSupport.logDebug("gnssalgo", "GnssAlgoConfig.s3dmaEnable:${GnssAlgoConfig.s3dmaEnable}")
            }
            if (GnssAlgoConfig.s3dmaEnable) {
                // The 3dma engine is attached only when config loading reaches this point with
                // 3dma enabled.
                ams.sensorState = Gnss3dmaEngine(d)
            }
        } catch (e: Exception) {
        }
        // Set even when config loading threw, because the exception is swallowed above.
        ams.started = true
    }

    fun switchMode(mode: Int) {
        // Modes 5 and 6 each install a fresh source. Any other mode clears a receiver target, does
        // nothing when the target is null, and throws when the target is not a receiver. `running`
        // is left untouched.
        if (mode == 5) {
            target = CarModeSource()
            MapsSupport.logVerbose("osd", "use car")
        } else if (mode == 6) {
            target = RideModeSource()
            MapsSupport.logVerbose("osd", "use ride")
        } else if ((target as LocationReceiver?) != null) {
            target = null
            MapsSupport.logVerbose("osd", "no use")
        }
    }

    /**
     * Leaves `target` null and `running` false.
     */
    constructor()
}
