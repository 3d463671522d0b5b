/*
 * A multi-purpose holder with three untyped slots, first, second and third, whose meaning is fixed
 * by the constructor that filled them; kind records which constructor ran, and toString switches
 * on it. Most methods cast the slots to the types one constructor stored, so they work only on an
 * instance built by the matching constructor; on any other instance a cast fails at run time. The
 * roles include a styled-attribute reader, a font result cache, a 256-coefficient polynomial for
 * rejection sampling, the network-location message handler with its cache, offline and online
 * fallbacks, a collector with an uploader, a pointer hit-test root, a layout measurer and an emoji
 * matcher.
 */
package app.util.holder

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.LocaleList
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.registry.Components
import app.stats.Counters
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.PaintCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import appconf.AppConfig
import arrays.EmptyObjects
import batch.BatchCallback
import batch.Gate
import binder.BaseProxy
import binder.Parcels
import cache.BufferWriter
import cache.MemoryCache
import callbacks.MessageCallback
import cells.CellInfo
import clocks.Ticker
import config.Env
import digest.Workspace
import download.DownloadLoop
import download.OfflineDownloader
import drawing.DrawScopeImpl
import emoji.EmojiCallback
import emoji.EmojiMetadata
import emoji.EmojiNode
import emoji.LoaderRef
import emoji.PaintGlyphChecker
import emoji.SlotHolder
import emojiseed.SeedCallback
import emojistate.StateMachine
import env.Services
import env.Stats
import fontcache.CacheEntry
import fontcache.CacheKey
import fontcache.LoadBlock
import frames.FrameTicker
import app.location.filter.CallbackRegistry
import handlers.HandlerProxy
import handlers.Task
import helpers.Hub
import holders.ValueBox
import ime.HolderFunction
import inject.EventStoreRef
import inject.Source
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass
import lambdas.Bound
import locale.LocaleItem
import locale.Locales
import loccache.CacheQuery
import loccache.Fingerprints
import loccache.LocalCache
import locks.Guard
import looper.LooperRef
import looper.ThreadMaker
import lru.CacheDefaults
import lru.LruCache
import lru.SimpleCache
import measure.Measurement
import net.Connectivity
import netloc.NetworkLocationManager
import netloc.RequestWindow
import netreq.HabitStore
import netstate.NetworkState
import nodes.DownloadPipeline
import nodes.HitNode
import nodes.HitParent
import nodes.PointerEventBatch
import nodes.RequestFlags
import offline.MatchSet
import offline.OfflineEngine
import com.amap.location.support.bean.location.AmapLocation
import com.google.android.gms.common.internal.Preconditions
import iod.registry.StringUtils
import maps.loader.MapsSupport
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import org.bouncycastle.crypto.digests.SHAKEDigest
import org.json.JSONException
import org.json.JSONObject
import policy.LocatePolicy
import policy.ServerInfo
import prefs.Prefs
import prefs.TextUtil
import quota.QuotaTracker
import records.Record
import requests.AltClient
import requests.AosClient
import requests.DefaultClient
import requests.LocRequest
import requests.LocResponse
import saveable.Registry
import scan.Fingerprint
import scatter.EmptyLongs
import scatter.LongObjectTable
import scatter.NodeList
import scatter.PointerChanges
import scatter.ScatterHelpers
import scheduling.SchedulerImpl
import session.Session
import sources.OfflineSource
import state.MainThread
import status.PhoneStatus
import store.DbStrategy
import store.Entry
import store.Recorder
import storage.SqlDatabaseFactory
import sysimpl.SystemProviderImpl
import tables.LruTable
import text.Builders
import threadmap.ThreadMap
import threadmap.ThreadMaps
import threads.Threads
import trace.Tracer
import tracker.Tick
import tracker.TrackSession
import tracker.Tracker
import tracking.TrackingConfig
import transport.Transport
import tuning.Tuning
import upload.MapReadyCallbackWrapper
import upload.UploadManager
import widgets.Container
import widgets.Widget
import worker.ExecutorHolder
import workconfig.Defaults
import bridge.MapDelegate

/**
 * As a MessageCallback it serves the network-location role: onMessage reads third as the
 * NetworkLocationManager, and first and second as its two RequestWindows. As a
 * SaveableStateRegistry.Entry, unregister reads a Registry, a String key and a callback from the
 * three slots. As a Source, provide builds a scheduler from two other Sources held in first and
 * second.
 */
class StateHolder : MessageCallback, SaveableStateRegistry.Entry, Source {
    companion object {
        @Volatile
        @JvmField
        var sharedInstance: StateHolder? = null

        @JvmField
        var instance: StateHolder? = null

        /**
         * Builds a kind-19 holder around a fresh TypedArray. getDrawable, getDrawableIfKnown,
         * getFont and getColorStateList read that array from second. The caller must call recycle
         * once done, because recycle releases the array.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): StateHolder {
            return StateHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }

        /**
         * Writes one loaded value into a font cache built by the single-Int constructor's default
         * branch, keyed by the Font alone. The write happens under the Guard in third, the same
         * lock runCached holds for its lookups. An entry stored here is returned by a later
         * runCached for the same font without running its block.
         */
        @JvmStatic
        fun cacheResult(holder: StateHolder, font: Font, loader: LoaderRef, value: Any?) {
            val cacheKey = CacheKey(font)
            synchronized(holder.third as Guard) {
                // A null value goes into the SimpleCache in second as CacheEntry(null), so
                // runCached finds an entry and returns null instead of loading again. Non-null
                // values go into the LruCache in first, which may evict them later.
                if (value == null) {
                    (holder.second as SimpleCache).store(cacheKey, CacheEntry(null))
                } else {
                    (holder.first as LruCache).store(cacheKey, CacheEntry(value))
                }
            }
        }

        // Rejection sampling of coefficients in [-eta, eta] from nibbles of the stream.
        @JvmStatic
        fun rejectEta(holder: StateHolder, offset: Int, length: Int, bytes: ByteArray, bytesLength: Int, eta: Int): Int {
            // Reads each input byte as two 4-bit candidates, low nibble first. Accepted
            // coefficients are written into holder.first, which must be an IntArray, starting at
            // offset. It returns how many it wrote, at most length, stopping when length is
            // reached or bytesLength bytes are used. For any eta other than 2 or 4 it consumes
            // bytes but writes nothing and returns 0.
            var count = 0
            var pos = 0
            while (count < length && pos < bytesLength) {
                // toInt sign-extends negative bytes. The low nibble is masked with 0xf and the
                // high nibble is masked with 0xff before shifting, so both stay in 0..15 whatever
                // the sign.
                val current = bytes[pos].toInt()
                val low = current and 0xf
                pos++
                val high = (current and 0xff) shr 4
                // For eta 2, nibbles 0..14 are accepted and 15 is rejected. For n in that range,
                // n*205 shr 10 equals n/5, so the expression yields 2 - n mod 5, in [-2, 2].
                // Example: low 13 gives 13*205 = 2665, then 2665 shr 10 = 2, then 13 - 10 = 3, and
                // the coefficient is 2 - 3 = -1.
                if (eta == 2) {
                    if (low < 15) {
                        // low mod 5
                        (holder.first as IntArray)[offset + count] = 2 - (low - (low * 205 shr 10) * 5)
                        count++
                    }
                    // The high nibble is dropped if it is rejected or if the output is already
                    // full, so a full output can stop halfway through a byte. This continue also
                    // skips the shared count++ below, which belongs only to a written high nibble.
                    if (high >= 15 || count >= length) {
                        continue
                    }
                    (holder.first as IntArray)[offset + count] = 2 - (high - (high * 205 shr 10) * 5)
                } else {
                    if (eta != 4) {
                        continue
                    }
                    // For eta 4, nibbles 0..8 are accepted and mapped to 4 - n, giving 4 down to
                    // -4; values 9..15 are rejected. Example: a byte 0xA7 has low 7, giving -3,
                    // and high 10, which is rejected.
                    if (low < 9) {
                        (holder.first as IntArray)[offset + count] = 4 - low
                        count++
                    }
                    if (high >= 9 || count >= length) {
                        continue
                    }
                    (holder.first as IntArray)[offset + count] = 4 - high
                }
                // Counts the high-nibble coefficient written just above, in either eta branch.
                count++
            }
            return count
        }

        // Rejection sampling of 23-bit values below q = 8380417.
        @JvmStatic
        fun rejectUniform(holder: StateHolder, offset: Int, length: Int, bytes: ByteArray, bytesLength: Int): Int {
            // Takes three bytes at a time as a little-endian 24-bit number and masks it to 23
            // bits. It keeps the value only if it is below 8380417 and writes kept values into
            // holder.first from offset. It stops once length values are written or fewer than
            // three bytes remain, and returns the number written. Example: bytes 0x01, 0x00, 0x80
            // give 0x800001, whose top bit is masked away, leaving 1, which is accepted. Bytes
            // 0xFF, 0xFF, 0x7F give 8388607, which is rejected.
            var count = 0
            var pos = 0
            while (count < length) {
                val next = pos + 3
                if (next > bytesLength) {
                    break
                }
                val middle = pos + 1
                val low = bytes[pos].toInt() and 0xff
                // pos is moved by two so that bytes[pos] reads the third byte of the group; pos is
                // then set to next, so each group advances exactly three bytes.
                pos += 2
                val lowTwo = ((bytes[middle].toInt() and 0xff) shl 8) or low
                val value = (((bytes[pos].toInt() and 0xff) shl 16) or lowTwo) and 0x7fffff
                if (value < 8380417) {
                    (holder.first as IntArray)[offset + count] = value
                    count++
                }
                pos = next
            }
            return count
        }

        /**
         * Double-checked lazy creation locked on the class object. The (kind, flag) constructor
         * sets only kind, so the shared holder starts with kind 0 and all three slots null.
         */
        @JvmStatic
        fun getSharedInstance(): StateHolder {
            if (sharedInstance == null) {
                synchronized(StateHolder::class.java) {
                    if (sharedInstance == null) {
                        sharedInstance = StateHolder(0, false)
                    }
                }
            }
            return sharedInstance!!
        }

        /**
         * Summarises a fingerprint as [has main cell, cell count, has connected Wi-Fi, Wi-Fi list
         * size]. For example, a main cell, three cells and twelve scanned access points with none
         * connected give "[true,3,false,12]". A null fingerprint gives an empty string.
         */
        @JvmStatic
        fun fingerprintSummary(fingerprint: Fingerprint?): String {
            if (fingerprint != null) {
                return "[" + (fingerprint.mainCell != null) + "," + fingerprint.cells.size + "," +
                    (fingerprint.connectedWifi != null) + "," + fingerprint.wifiList.size + "]"
            }
            return ""
        }

        /**
         * holder.first must be a PhoneStatus. It is refreshed first, so the uploaded text reflects
         * the providers at this moment, with the action appended. Any exception, including a
         * failed cast or provider call, is swallowed and nothing is uploaded.
         */
        @JvmStatic
        fun reportPhoneStatus(holder: StateHolder, action: Long) {
            try {
                holder.refreshPhoneStatus()
                Stats.uploadRaw(110131, ("phone status:" + (holder.first as PhoneStatus).toString() + ",action=" + action).toByteArray())
            } catch (e: Exception) {
            }
        }

        /**
         * Copies the status code and the address fields from source onto target, but only when
         * source's d_3 is at most 60 000 ms before now. If either location is null, nothing
         * happens. queryOffline uses this to give an offline fix the address text of the last
         * cached location.
         */
        @JvmStatic
        fun copyExtras(target: AmapLocation?, source: AmapLocation?) {
            if (source != null && target != null) {
                // Example: a source stamped 61 000 ms ago copies nothing, and the target keeps its
                // own address fields.
                if (System.currentTimeMillis() - source.d_3 <= 60000L) {
                    try {
                        target.statusCode = source.statusCode
                        target.country = source.country
                        target.province = source.province
                        target.city = source.city
                        target.district = source.district
                        target.street = source.street
                        target.streetNumber = source.streetNumber
                        target.poiName = source.poiName
                        target.aoiName = source.aoiName
                        target.cityCode = source.cityCode
                        target.adCode = source.adCode
                        target.address = source.address
                        target.floor = source.floor
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Handles a delete key on text that holds EmojiSpans, so a whole emoji is removed in one
         * key press. It acts only when the event has no modifier keys and the selection is a
         * single caret. It returns true after deleting a span so the caller can skip its default
         * handling, and false when no span qualifies.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // && binds tighter than ||, so a span is deleted when: forward delete
                        // starts at the caret, or backward delete ends at the caret, or the caret
                        // lies strictly inside the span. Example: span 4..6 with the caret at 6
                        // and forwardDelete false deletes 4..6. With the caret at 4 and the same
                        // key, no condition holds.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Set by every constructor to say which role the slots play. toString formats kinds 20 and 24
     * specially; all others use the default.
     */
    @JvmField
    var kind = 0

    /**
     * The meaning of first, second and third is fixed only by the constructor that ran; nothing
     * checks the types until a method casts them.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Records only kind and leaves all three slots null, which is how getSharedInstance builds its
     * holder.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 24 holds a polynomial: 256 coefficients in first and the parameter hub in second, which
     * supplies eta to packEta and uniformEta. third is the hub's workspace, whose payload
     * uniformEta uses as a SHAKE digest.
     */
    constructor(params: Hub) {
        kind = 24
        first = IntArray(256)
        second = params
        third = params.workspace as Workspace
    }

    /**
     * The caller chooses all three slot values and the kind, so the caller also decides which
     * methods may be called on the result.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 6 is the network-location handler. third is the manager; first and second are two
     * RequestWindows built with indexes 0 and 1. requestOnline records timestamps in second. A
     * failed request resets first, and a successful response clears first's timestamps.
     */
    constructor(manager: NetworkLocationManager) {
        kind = 6
        third = manager
        first = RequestWindow(manager, 0)
        second = RequestWindow(manager, 1)
    }

    /**
     * Kind 8 wires a collector and an uploader that stay idle until start runs. first becomes a
     * SlotHolder with the looper, a Recorder, a Task callback and a database strategy; second is
     * the UploadManager; third is a MemoryCache. The peak-time and random-time settings are
     * written to UploadManager's static fields, so each construction overwrites them for every
     * instance.
     */
    constructor(looperRef: LooperRef, config: TrackingConfig) {
        kind = 8
        val collector = SlotHolder()
        collector.slotA = looperRef
        val dbStrategy = DbStrategy()
        (Services.dbFactory as SqlDatabaseFactory).open(4, "aloccoll.db")
            .also { dbStrategy.db = it }
            .setCallback(Task(dbStrategy, 13))
        // The two switches are read with true and with false and stored as the upload and
        // collection switches; the database must already be open, which the line above ensures.
        dbStrategy.uploadSwitch = dbStrategy.readSwitch(true)
        dbStrategy.collectSwitch = dbStrategy.readSwitch(false)
        collector.slotD = dbStrategy
        val recorder = Recorder(0)
        recorder.state = 0
        recorder.lock = ReentrantReadWriteLock()
        recorder.pending = ArrayList<Any?>()
        collector.slotB = recorder
        collector.slotC = Task(collector, 12)
        first = collector
        val uploadManager = UploadManager()
        uploadManager.tickTask = Tick(uploadManager, 2)
        uploadManager.looperRef = looperRef
        uploadManager.collector = collector
        uploadManager.config = config
        val gate = Gate()
        gate.state = 0
        gate.lock = ReentrantReadWriteLock()
        uploadManager.uploadGate = gate
        uploadManager.batchUploader = BatchCallback(uploadManager)
        uploadManager.memoryCache = MemoryCache()
        uploadManager.workerThread = Threads.named("AMAP_LOCATION_COLLECTOR")
        // prepare runs only when the manager reports it is not ready, so building a second holder
        // does not prepare a ready manager twice.
        if (!uploadManager.isReady()) {
            uploadManager.prepare()
        }
        UploadManager.peakTimes = Prefs.peakTimes("collection_peaktime_key")
        val randomTime = Prefs.randomTime("collection_randomtime_key")
        UploadManager.randomTime = randomTime
        // The log line is written only when a peak-time table or a nonzero random time was read.
        if (UploadManager.peakTimes != null || randomTime != 0) {
            MapsSupport.logInfo(
                "UploadManager",
                "colleciton peaktime:" + Arrays.deepToString(UploadManager.peakTimes) + ",random" + UploadManager.randomTime
            )
        }
        second = uploadManager
        third = MemoryCache()
    }

    /**
     * Kind 4 keeps the view group in first and the map delegate in second; getMapAsync talks to
     * the delegate. The delegate is stored before the null check, so a null view group throws with
     * second already set.
     */
    constructor(viewGroup: ViewGroup, delegate: MapDelegate) {
        kind = 4
        second = delegate
        Preconditions.checkNotNull(viewGroup)
        first = viewGroup
    }

    /**
     * Kind 15 backs getViewModel: first is the store, second the factory and third the default
     * creation extras, which are copied on each call before the key is added.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 15
        first = store
        second = factory
        third = extras
    }

    /**
     * Kind 2 is a pointer hit-test root: first is the root coordinates and second the root
     * HitParent. third is a long-keyed table, set up empty and then sized for 10 entries, that
     * addHitPath fills with the nodes each pointer hit.
     */
    constructor(root: LayoutCoordinates) {
        kind = 2
        first = root
        second = HitParent(0)
        val table = LongObjectTable()
        table.metadata = ScatterHelpers.EMPTY_GROUP
        table.keys = EmptyLongs.ARRAY
        table.values = EmptyObjects.ARRAY
        table.initStorage(ScatterHelpers.normalizeCapacity(10))
        third = table
    }

    /**
     * Kind 20 keeps an intent's data URI, action and MIME type in that slot order; toString prints
     * whichever are non-null.
     */
    constructor(intent: Intent) {
        kind = 20
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    /**
     * Kind 14: second is a lazy value with LazyThreadSafetyMode.NONE, so it must be first read
     * from one thread only. third wraps the same view.
     */
    constructor(view: View) {
        kind = 14
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, HolderFunction(this, 4))
        third = ValueBox(view)
    }

    /**
     * Kind 27 forwards to the draw scope in third; getSize, getCanvas, getDensity and
     * getLayoutDirection, with their setters, read and write its params.
     */
    constructor(drawScope: DrawScopeImpl) {
        kind = 27
        third = drawScope
        first = Bound(this, 11)
    }

    /**
     * Kind 19 pairs a context with a styled TypedArray; see obtainStyledAttributes and recycle.
     */
    constructor(context: Context, typedArray: TypedArray) {
        kind = 19
        first = context
        second = typedArray
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 22
        third = CallbackRegistry()
        first = context
        second = locationManager
    }

    /**
     * Kind 25 measures layouts: first is the list updateHierarchy fills, second a Measurement
     * reused by every measureWidget call, and third the root container that solveLayout updates.
     */
    constructor(layout: Container) {
        kind = 25
        first = ArrayList<Any?>()
        second = Measurement()
        third = layout
    }

    constructor(context: Context) {
        kind = 26
        first = context.applicationContext
        second = Defaults.DEFAULT
        third = ExecutorHolder()
    }

    /**
     * Kind 9 matches emoji: first is a Guard, second a repository whose slotC is the root
     * EmojiNode that process walks, and third the glyph checker hasGlyph casts. Each code point
     * sequence in set is run through process at construction with maxEmojis 1 and processAll true.
     * Every element of set must be an IntArray, or the cast fails.
     */
    constructor(repository: SlotHolder, guard: Guard, glyphChecker: EmojiCompat.GlyphChecker, set: Set<*>) {
        kind = 9
        first = guard
        second = repository
        third = glyphChecker
        if (!set.isEmpty()) {
            for (codePoints in set as Set<IntArray>) {
                val s = String(codePoints, 0, codePoints.size)
                val callback = SeedCallback(s, 1)
                process(s, 0, s.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 17 snapshots the state's current value in third; isStale compares against that snapshot
     * and walks the parent chain.
     */
    constructor(state: State<*>, parent: StateHolder) {
        kind = 17
        first = state
        second = parent
        third = state.value
    }

    /**
     * Kind 7 keeps the task, the Choreographer of the calling thread and a FrameTicker bound to
     * this holder. Choreographer.getInstance needs a thread with a Looper.
     */
    constructor(task: Task) {
        kind = 7
        kind = 7
        first = task
        second = Choreographer.getInstance()
        third = FrameTicker(this)
    }

    /**
     * The kinds handled here are 13, a per-thread value for setCurrentValue and currentValue; 16,
     * a lock for getLocales; and 18, three weak maps. Any other kind builds the font cache that
     * runCached and cacheResult use, with an LRU, a second SimpleCache and a Guard.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                // first holds an immutable ThreadMap that setCurrentValue replaces with a copy
                // when a new thread appears. second is the plain object writers lock on.
                first = AtomicReference<Any?>(ThreadMaps.EMPTY)
                second = Any()
            }

            16 -> {
                third = Guard(0.toByte(), 15)
            }

            18 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }

            else -> {
                first = LruCache()
                val cache = SimpleCache()
                cache.keys = CacheDefaults.EMPTY_KEYS
                cache.values = CacheDefaults.EMPTY_VALUES
                cache.count = 0
                second = cache
                third = Guard(0.toByte(), 15)
            }
        }
    }

    /**
     * A reference attribute is resolved through AppCompatResources, so the AppCompat loading path
     * is used. A value with no resource id, where getResourceId yields 0, falls back to the
     * TypedArray's own drawable, which may be null.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(first as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Returns null when the attribute is absent or is not a resource reference, with no fallback
     * to the TypedArray. The lookup is synchronized on the shared AppCompatDrawableManager.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = AppCompatDrawableManager.get()
                val context = first as Context
                // The library's own lookup with failIfNotKnown is package-private; the public one
                // is the nearest.
                return synchronized(manager) {
                    manager.getDrawable(context, resourceId)
                }
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. Otherwise
     * the font is loaded through ResourcesCompat, which reports asynchronous results to callback.
     */
    fun getFont(index: Int, style: Int, callback: ResourcesCompat.FontCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        // third is created on first use and then reused as scratch space for every getFont call on
        // this holder.
        if (third as TypedValue? == null) {
            third = TypedValue()
        }
        val typedValue = third as TypedValue
        val context = first as Context
        return if (!context.isRestricted) {
            ResourcesCompat.getFont(context, resourceId, typedValue, style, callback)
        } else {
            typeface
        }
    }

    /**
     * Throws if setGraphicsLayer has not stored a non-null layer, since second is cast to a
     * non-null type.
     */
    fun getGraphicsLayer(): GraphicsLayer {
        return second as GraphicsLayer
    }

    fun getLayoutDirection(): LayoutDirection {
        return (third as DrawScopeImpl).params.direction
    }

    /**
     * Wraps the callback so it can cross the binder, writes it into a parcel from the delegate and
     * sends it as transaction code 9. A RemoteException is rethrown as the unchecked
     * RuntimeRemoteException.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        try {
            val delegate: BaseProxy = second as MapDelegate
            val wrapper = MapReadyCallbackWrapper(callback)
            val parcel = delegate.obtainData()
            Parcels.writeBinder(parcel, wrapper)
            delegate.transact(parcel, 9)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun getSize(): Long {
        return (third as DrawScopeImpl).params.size
    }

    /**
     * A stored model that is an instance of modelClass is reused, and an OnRequeryFactory is told
     * about it. Otherwise a new model is created with a copy of the extras plus this key. The
     * newer create overloads are tried first, falling back on AbstractMethodError to older ones
     * for factories that do not implement them. The new model replaces any model stored under the
     * key.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val existing = store.get(key)
        val isInstance = modelClass.isInstance(existing)
        val factory = second as ViewModelProvider.Factory
        if (isInstance) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(existing!!)
            }
            return existing as ViewModel
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = modelClass as KClass<ViewModel>
        val viewModel: ViewModel = try {
            factory.create(viewModelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(viewModelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(viewModelClass.java)
            }
        }
        // The store clears the model it replaces.
        store.put(key, viewModel)
        return viewModel
    }

    /**
     * The low two bits of metadata.flags cache the result: 0 means not yet checked, 1 absent and 2
     * present. Bit 4 is kept across updates. Only an unchecked entry triggers PaintCompat.hasGlyph
     * on the text from start to end. Example: flags 4 with a present glyph become 6, and the call
     * returns true; a later call skips the check.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        var index = start
        if ((metadata.flags and 3) == 0) {
            val checker = third as EmojiCompat.GlyphChecker
            val table = metadata.table()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val paintChecker = checker as PaintGlyphChecker
            val builders = PaintGlyphChecker.builders
            // The StringBuilder is per thread, so concurrent callers never share one; it is
            // cleared before each use.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = paintChecker.paint
            val text = builder.toString()
            val present = PaintCompat.hasGlyph(paint, text)
            val kept = metadata.flags and 4
            metadata.flags = if (present) kept or 2 else kept or 1
        }
        return (metadata.flags and 3) == 2
    }

    /**
     * Returns false only when the state still holds the snapshot value and no parent is stale. The
     * recursion follows second upward, so any changed ancestor makes this holder stale too.
     */
    fun isStale(): Boolean {
        if ((first as State<*>).value == third) {
            val parent = second as StateHolder?
            if (parent == null || !parent.isStale()) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the offline engine and its downloader, stores the engine in third and starts the
     * downloader thread. It then blocks until that thread has set downloader.handler. In mode 8 it
     * also starts a training thread. offlineLocate calls this under the holder lock, and message 3
     * calls it inside synchronized(offline), so the same lock serialises both.
     */
    fun initOffline() {
        val settings = first as OfflineSettings
        val source = second as OfflineSource
        val engine = OfflineEngine()
        engine.lru = LruTable(16)
        engine.state = 0
        engine.settings = settings
        engine.source = source
        val downloader = OfflineDownloader()
        downloader.lock = ReentrantReadWriteLock()
        val monitor = Any()
        downloader.monitor = monitor
        downloader.tick = Tick(downloader, 6)
        downloader.settings = settings
        downloader.source = source
        // The offline peak times and random time come from preferences under their own keys and
        // are stored on the downloader, not in static fields.
        val peakTimes = Prefs.peakTimes("offline_peaktime_key")
        downloader.peakTimes = peakTimes
        val randomTime = Prefs.randomTime("offline_randomtime_key")
        downloader.randomTime = randomTime
        if (peakTimes != null || randomTime != 0) {
            MapsSupport.logInfo("OfflineDownloader", "offline peaktime:" + Arrays.deepToString(peakTimes) + ",random" + randomTime)
        }
        val loop = DownloadLoop(downloader)
        val pipeline = DownloadPipeline()
        pipeline.source = source
        pipeline.loop = loop
        // The pipeline's workspace holds a 1000-byte buffer set to little-endian order, with a
        // BufferWriter over the same buffer in aux.
        val workspace = Workspace(9, false)
        val buffer = ByteBuffer.allocate(1000)
        workspace.payload = buffer
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        workspace.aux = BufferWriter(1, buffer)
        pipeline.workspace = workspace
        downloader.pipeline = pipeline
        engine.downloader = downloader
        third = engine
        val threads = Services.threads
        val runLoop = DownloadLoop(downloader)
        (threads as ThreadMaker).newThread("OfflineDownloader", 10, runLoop).start()
        // Wait until the downloader thread has created its handler.
        synchronized(monitor) {
            // The condition is re-checked after each wake, so a spurious wakeup or a notify before
            // the handler exists does not end the wait. Interruptions are ignored.
            while (downloader.handler == null) {
                try {
                    (downloader.monitor as java.lang.Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
        if (Env.mode == 8) {
            val trainThreads = Services.threads
            val trainer = OfflineSource(engine, 24)
            val thread = (trainThreads as ThreadMaker).newThread("offlineTrainLocatioin", 10, trainer)
            engine.trainThread = thread
            thread.start()
        }
    }

    /**
     * Copies the widget's behaviours and current size into the shared Measurement, runs the
     * measurer and applies the measured width, height and baseline back to the widget. It returns
     * whether the measurer asked for a solver pass. measureStrategy is reset to 0 afterwards, so
     * it never carries over to the next widget.
     */
    fun measureWidget(strategy: Int, measurer: Hub, widget: Widget): Boolean {
        val behaviors = widget.behaviors
        val measure = second as Measurement
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.currentWidth()
        measure.verticalDimension = widget.currentHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchDefaults
        // A side with behaviour 3, a positive dimension ratio and matchDefaults 4 is passed to the
        // measurer as behaviour 1. Example: horizontal behaviour 3, ratio 1.5 and matchDefaults[0]
        // = 4 give horizontalBehavior 1; with ratio 0 it stays 3.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.applyWidth(measure.measuredWidth)
        widget.applyHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.applyBaseline(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Writes the 256 coefficients in first into out from offset, each stored as eta - c, so every
     * value is non-negative. For eta 2, each group of eight 3-bit values fills three bytes, 32
     * groups in all, writing 96 bytes. For eta 4, two 4-bit values share a byte, writing 128
     * bytes. Any other eta throws.
     */
    fun packEta(offset: Int, out: ByteArray) {
        val t = ByteArray(8)
        val params = second as Hub
        val eta = params.eta
        val bound = params.eta
        if (eta == 2) {
            for (i in 0 until 32) {
                val base = i * 8
                val coeffs = first as IntArray
                // With eta 2, coefficients in [-2, 2] become 0..4, which fit in three bits.
                // Example: c = -1 gives 3.
                val t0 = (bound - coeffs[base]).toByte()
                t[0] = t0
                val t1 = (bound - coeffs[base + 1]).toByte()
                t[1] = t1
                val t2 = (bound - coeffs[base + 2]).toByte()
                t[2] = t2
                t[3] = (bound - coeffs[base + 3]).toByte()
                t[4] = (bound - coeffs[base + 4]).toByte()
                t[5] = (bound - coeffs[base + 5]).toByte()
                t[6] = (bound - coeffs[base + 6]).toByte()
                t[7] = (bound - coeffs[base + 7]).toByte()
                val pos = i * 3 + offset
                // The first byte holds t0 in bits 0..2, t1 in bits 3..5 and the low two bits of t2
                // in bits 6..7; toByte drops anything higher.
                out[pos] = (t0.toInt() or (t1.toInt() shl 3) or (t2.toInt() shl 6)).toByte()
                // The second byte holds t2's third bit at bit 0, t3 in bits 1..3, t4 in bits 4..6
                // and t5's lowest bit at bit 7.
                out[pos + 1] = ((t[2].toInt() shr 2) or (t[3].toInt() shl 1) or (t[4].toInt() shl 4) or (t[5].toInt() shl 7)).toByte()
                val middle = (t[5].toInt() shr 1) or (t[6].toInt() shl 2)
                // The third byte holds t5's upper two bits in bits 0..1, t6 in bits 2..4 and t7 in
                // bits 5..7, completing 24 bits for eight 3-bit values.
                out[pos + 2] = ((t[7].toInt() shl 5) or middle).toByte()
            }
        } else {
            if (eta != 4) {
                throw RuntimeException("Eta needs to be 2 or 4!")
            }
            for (i in 0 until 128) {
                val base = i * 2
                val coeffs = first as IntArray
                val t0 = (bound - coeffs[base]).toByte()
                t[0] = t0
                val t1 = (bound - coeffs[base + 1]).toByte()
                t[1] = t1
                // Lower index goes in the low nibble. Example with eta 4: c0 = -4 and c1 = 4 give
                // t0 = 8 and t1 = 0, and the byte 0x08.
                out[offset + i] = ((t1.toInt() shl 4) or t0.toInt()).toByte()
            }
        }
    }

    /**
     * Walks a trie of code points from the repository root over sequence[start, end). Each
     * complete emoji it finds is passed to callback.onEmoji, at most maxEmojis times, until the
     * callback returns false. Unless processAll is set, an emoji is passed on only when hasGlyph
     * says the font lacks it. The result is whatever callback.result() produces.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        processAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        val machine = StateMachine((second as SlotHolder).slotC as EmojiNode, false, null)
        var index = start
        // The first code point is read before the loop, so start must be a valid index even when
        // start equals end.
        var codePoint = Character.codePointAt(sequence, index)
        var addedCount = 0
        var keepGoing = true
        var currentStart = index
        while (index < end && addedCount < maxEmojis && keepGoing) {
            val children = (machine.currentNode as EmojiNode).children
            val node: EmojiNode? = if (children == null) {
                null
            } else {
                children.get(codePoint) as EmojiNode?
            }
            // 1: reset, 2: advance, 3: flush
            val action: Int
            // State 2 means a match is in progress. From any other state, a code point with a
            // child node starts a match with a count of 1; one without a child resets.
            if (machine.state != 2) {
                if (node == null) {
                    machine.reset()
                    action = 1
                } else {
                    machine.state = 2
                    machine.currentNode = node
                    machine.matchCount = 1
                    action = 2
                }
            } else if (node != null) {
                machine.currentNode = node
                machine.matchCount++
                action = 2
            } else if (codePoint == 65038) {
                machine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = machine.currentNode as EmojiNode
                if (current.metadata != null) {
                    if (machine.matchCount == 1) {
                        if (!machine.isPresentation()) {
                            machine.reset()
                            action = 1
                        } else {
                            machine.flushNode = machine.currentNode as EmojiNode
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.flushNode = current
                        machine.reset()
                        action = 3
                    }
                } else {
                    machine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            machine.lastCodepoint = codePoint
            // Advancing, action 2, moves index but skips the currentStart update through continue,
            // so currentStart stays at the match's first code point.
            if (action != 1) {
                if (action == 2) {
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // A flush does not advance index, so the code point that ended the match is
                // examined again from the root on the next pass, with currentStart moved up to it.
                if (processAll || !hasGlyph(sequence, currentStart, index, (machine.flushNode as EmojiNode).metadata)) {
                    keepGoing = callback.onEmoji(sequence, currentStart, index, (machine.flushNode as EmojiNode).metadata)
                    addedCount++
                }
            } else {
                // A reset rewinds to one code point after currentStart. A failed partial match
                // therefore restarts one code point later instead of skipping what it had read.
                // Example: with currentStart at 'a', reading 'a' then 'b' and failing on 'c'
                // resumes at 'b'.
                index = Character.charCount(Character.codePointAt(sequence, currentStart)) + currentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
            }
            currentStart = index
        }
        // At end of input, a match still open is flushed under the same conditions as a mid-text
        // flush, provided the limit and keepGoing allow it.
        if (machine.state == 2 && (machine.currentNode as EmojiNode).metadata != null &&
            (machine.matchCount > 1 || machine.isPresentation()) && addedCount < maxEmojis && keepGoing &&
            (processAll || !hasGlyph(sequence, currentStart, index, (machine.currentNode as EmojiNode).metadata))
        ) {
            callback.onEmoji(sequence, currentStart, index, (machine.currentNode as EmojiNode).metadata)
        }
        return callback.result()
    }

    /**
     * Releases the TypedArray in second; the styled getters cannot be used on this holder
     * afterwards.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    /**
     * Looks in the LRU, then in the SimpleCache, under the Guard, and returns a cached value,
     * including a cached null, without running block. On a miss, block runs outside the lock,
     * because it may suspend, so two callers can both load the same font; the last store wins. A
     * null result is cached in the SimpleCache, and a non-null one in the LRU.
     */
    suspend fun runCached(font: Font, loader: LoaderRef, block: LoadBlock): Any? {
        val cacheKey = CacheKey(font)
        synchronized(third as Guard) {
            var entry = (first as LruCache).lookup(cacheKey) as CacheEntry?
            if (entry == null) {
                entry = (second as SimpleCache).lookup(cacheKey) as CacheEntry?
            }
            if (entry != null) {
                return entry.value
            }
        }
        val permanent = false
        val result = block.invoke()
        synchronized(third as Guard) {
            if (result == null) {
                (second as SimpleCache).store(cacheKey, CacheEntry(null))
            } else if (permanent) {
                (second as SimpleCache).store(cacheKey, CacheEntry(result))
            } else {
                (first as LruCache).store(cacheKey, CacheEntry(result))
            }
        }
        return result
    }

    /**
     * The main thread writes third directly, with no lock. Other threads update under the lock
     * object in second: an existing entry for the thread is changed in place; otherwise the
     * AtomicReference gets a new map with the thread added. Readers in currentValue take the
     * current map without locking.
     */
    fun setCurrentValue(value: Any?) {
        val id = Thread.currentThread().id
        if (id == MainThread.id) {
            third = value
        } else {
            synchronized(second as Any) {
                val map = (first as AtomicReference<*>).get() as ThreadMap
                val index = map.indexOf(id)
                if (index >= 0) {
                    map.values[index] = value
                    return
                }
                (first as AtomicReference<Any?>).set(map.with(id, value))
            }
        }
    }

    fun setCanvas(canvas: Canvas) {
        (third as DrawScopeImpl).params.canvas = canvas
    }

    fun setDensity(density: Density) {
        (third as DrawScopeImpl).params.density = density
    }

    fun setGraphicsLayer(layer: GraphicsLayer?) {
        second = layer
    }

    fun setLayoutDirection(direction: LayoutDirection) {
        (third as DrawScopeImpl).params.direction = direction
    }

    fun setSize(size: Long) {
        (third as DrawScopeImpl).params.size = size
    }

    /**
     * Builds a new scheduler on each call from the context and event store the two Sources
     * provide, with a fresh Ticker(8).
     */
    override fun provide(): Any {
        val context = (first as Source).provide() as Context
        val eventStore = (second as Source).provide() as EventStoreRef
        val clock = Ticker(8)
        return SchedulerImpl(context, eventStore, clock)
    }

    /**
     * Minimum sizes are zeroed while the width and height are applied, so they cannot clamp the
     * new size, then restored with negatives raised to 0. Example: a minWidth of -5 comes back as
     * 0. The root in third, which is not necessarily the layout passed in, then gets the
     * optimization level and updates.
     */
    fun solveLayout(layout: Container, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = layout.minWidth
        val minHeight = layout.minHeight
        layout.minWidth = 0
        layout.minHeight = 0
        layout.applyWidth(width)
        layout.applyHeight(height)
        if (minWidth < 0) {
            layout.minWidth = 0
        } else {
            layout.minWidth = minWidth
        }
        if (minHeight < 0) {
            layout.minHeight = 0
        } else {
            layout.minHeight = minHeight
        }
        val root = third as Container
        root.optimizationLevel = optimizationLevel
        root.updateLayout()
    }

    /**
     * Fills the polynomial's 256 coefficients deterministically from seed and nonce. The digest in
     * the workspace is reset, absorbs the seed and the nonce as two little-endian bytes, and is
     * squeezed for one 136-byte block when eta is 2 or two when eta is 4. rejectEta then fills the
     * coefficients, and further 136-byte blocks are squeezed until all 256 are set. Example: nonce
     * 0x0102 is absorbed as 0x02, 0x01.
     */
    fun uniformEta(seed: ByteArray, nonce: Short) {
        val eta = (second as Hub).eta
        val workspace = third as Workspace
        val blocks: Int
        if (eta == 2) {
            blocks = 1
        } else {
            if (eta != 4) {
                throw RuntimeException("Wrong Dilithium Eta!")
            }
            blocks = 2
        }
        val bufferLength = blocks * 136
        val buffer = ByteArray(bufferLength)
        val shake = workspace.payload as SHAKEDigest
        shake.reset()
        val nonceBytes = byteArrayOf(nonce.toByte(), (nonce.toInt() shr 8).toByte())
        shake.update(seed, 0, seed.size)
        shake.update(nonceBytes, 0, 2)
        shake.doOutput(buffer, 0, bufferLength)
        var count = rejectEta(this, 0, 256, buffer, bufferLength, eta)
        // Each extra round writes from the current count and asks only for what is missing, so no
        // coefficient is overwritten.
        while (count < 256) {
            shake.doOutput(buffer, 0, 136)
            count += rejectEta(this, count, 256 - count, buffer, 136, eta)
        }
    }

    /**
     * Removes this callback from the list registered under the key. The list is put back only if
     * something remains, so a key whose last callback is removed disappears from the map.
     */
    override fun unregister() {
        val registry = first as Registry
        val callbacks = registry.callbacks
        val key = second as String
        val list = callbacks.remove(key) as MutableList<Any?>?
        list?.remove(third as () -> Any?)
        if (list != null && !list.isEmpty()) {
            registry.callbacks.put(key, list)
        }
    }

    /**
     * what 0 handles the first fix, 1 later fixes, 2 drops a pending online request and falls
     * back, and 3 handles an online response. Other values are ignored. obj is a Fingerprint for 0
     * and 1, a LocRequest or null for 2, and a request and response pair for 3.
     */
    override fun onMessage(obj: Any?, what: Int, arg1: Int, arg2: Int) {
        when (what) {
            // Skips everything while an online request is pending. Otherwise it tries the local
            // cache when the policy allows and local use is not disabled. The order of offline and
            // online then depends on whether the policy is online-first. When cache use is off, it
            // goes straight online.
            0 -> {
                val manager = third as NetworkLocationManager
                val none: AmapLocation? = null
                manager.reportedLocation = null
                val fingerprint = obj as Fingerprint?
                if (manager.pendingRequest != null) {
                    MapsSupport.logInfo("nlmgr", "first ignore: on reuqest")
                } else {
                    if ((manager.config.policy as LocatePolicy).cacheEnabled() && !Env.disableLocal) {
                        // obj must be non-null here; a null fingerprint throws at !!.
                        var result = queryCache(fingerprint!!)
                        if (result != null && result.isValid()) {
                            manager.deliver(fingerprint, result)
                            manager.workState.onLocateFinished()
                        } else {
                            // When not online-first, the online request is sent at once and the
                            // offline result below is only an early answer; the online response
                            // may be delivered over it later.
                            if (!LocatePolicy.onlineFirst()) {
                                requestOnline(fingerprint.clone(), true, true)
                            }
                            if ((manager.config.policy as LocatePolicy).offlineEnabled()) {
                                val offline = manager.offline
                                if (offline != null) {
                                    result = filterOffline(
                                        offline.queryOffline(
                                            fingerprint,
                                            true,
                                            if ((manager.config.flags as RequestFlags).reuseLast) manager.cachedLocation else none
                                        )
                                    )
                                }
                            }
                            if (result != null && result.isValid()) {
                                manager.deliver(fingerprint, result)
                                // reportedLocation makes message 3 re-deliver only a differing
                                // online fix and makes onOnlineFailed finish without a fallback.
                                manager.reportedLocation = result
                                // Only in online-first mode is the locate finished here, because
                                // no online request was sent; otherwise the request sent above is
                                // still pending.
                                if (LocatePolicy.onlineFirst()) {
                                    manager.workState.onLocateFinished()
                                }
                            } else {
                                // Online-first with no usable local result falls back to an online
                                // request now.
                                if (LocatePolicy.onlineFirst()) {
                                    requestOnline(fingerprint.clone(), true, true)
                                }
                            }
                        }
                    } else {
                        MapsSupport.logInfo("nlmgr", "first direct online")
                        requestOnline(fingerprint!!.clone(), true, true)
                    }
                }
                Tracer.shared.mark("nrfl")
            }

            1 -> {
                val manager = third as NetworkLocationManager
                manager.reportedLocation = null
                if (manager.pendingRequest != null) {
                    MapsSupport.logInfo("nlmgr", "locing-onrequest")
                } else {
                    val fingerprint = obj as Fingerprint?
                    if (fingerprint != null) {
                        val failInfo = fingerprint.failInfo
                        failInfo.code = 0
                        failInfo.message = ""
                    }
                    // accuracyHint is used only in mode 7; level 1000 or more later enables the
                    // habit model and keeps local sources on a forced round.
                    val level: Int = if (Env.mode == 7) manager.workState.accuracyHint else 0
                    val workState = manager.workState
                    // If bit 0 of workType is set, the interval is the smaller of the work state's
                    // interval and the policy's idle or active interval. Example: a work interval
                    // of 30 000 and an idle interval of 60 000 while not moving give 30 000.
                    val interval: Long = if (1 == (workState.workType and 1)) {
                        val policy = manager.config.policy as LocatePolicy
                        Math.min(
                            workState.interval,
                            if (!policy.highSpeed && !policy.moving) policy.idleInterval else policy.activeInterval
                        )
                    } else {
                        workState.interval
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    val force: Boolean
                    // Online is forced once the interval has passed since lastOnlineTime, except
                    // in modes 2 and 7 when the current time falls in a peak period.
                    if (currentTimeMillis - manager.lastOnlineTime >= interval) {
                        MapsSupport.logInfo(
                            "nlmgr",
                            "\u65f6\u95f4\u5df2\u5230\uff0c\u5f3a\u5236\u8d70\u5728\u7ebf, \u95f4\u9694:" + interval +
                                ", " + manager.workState.interval + ",locationWorkType:" + manager.workState.workType
                        )
                        // Operator precedence groups this as (mode not 2 and not 7) or not in
                        // peak, so outside those modes the peak rule is ignored.
                        if (Env.mode != 2 && Env.mode != 7 || !Prefs.inPeak(currentTimeMillis, Tuning.peakRule)) {
                            force = true
                        } else {
                            MapsSupport.logInfo("nlmgr", "\u5f3a\u5236\u5728\u7ebf\u547d\u4e2d\u9ad8\u5cf0\u7b56\u7565")
                            force = false
                        }
                    } else {
                        force = false
                    }
                    val queriedCache: Boolean
                    // A forced round with level below 1000 skips every local source and goes
                    // online; with a higher level, local sources are still tried first.
                    if (force && level < 1000) {
                        manager.report(100509)
                        queriedCache = false
                    } else {
                        if (Env.mode == 8) {
                            Counters.instance.increment("nl_request_last_count")
                        }
                        val preferOnline = manager.preferOnline
                        // preferOnline picks the last online fix and its fingerprint; otherwise
                        // the cached ones are used.
                        val last: AmapLocation? = if (preferOnline) manager.onlineLocation else manager.cachedLocation
                        val lastFingerprint: Fingerprint? =
                            if (preferOnline) manager.onlineFingerprint else manager.cachedFingerprint
                        val useLast: Boolean
                        // The last fix is reused only if the cells match and the Wi-Fi is similar.
                        // Cells match when the main cell has the same key and the cell lists have
                        // equal size, with every cell flagged registered in the old list matching
                        // the cell at the same position in the new one. Lists of different size
                        // count as different.
                        if (last != null && last.isValid() && lastFingerprint != null && fingerprint != null) {
                            // Same main cell and same registered neighbour cells.
                            val sameCells: Boolean = run cells@{
                                if (lastFingerprint === fingerprint) {
                                    return@cells true
                                }
                                val lastMain = lastFingerprint.mainCell
                                val main = fingerprint.mainCell
                                if (if (lastMain === main) {
                                        true
                                    } else if (lastMain != null && main != null && lastMain.key() != null) {
                                        lastMain.key() == main.key()
                                    } else {
                                        false
                                    }
                                ) {
                                    val lastCells = lastFingerprint.cells
                                    val cells = fingerprint.cells
                                    if (lastCells === cells) {
                                        return@cells true
                                    }
                                    if (lastCells != null && cells != null && lastCells.size == cells.size) {
                                        val size = lastCells.size
                                        for (i in 0 until size) {
                                            if ((lastCells.get(i) as CellInfo).registered) {
                                                val lastCell = lastCells.get(i) as CellInfo?
                                                val cell = cells.get(i) as CellInfo?
                                                if (if (lastCell === cell) {
                                                        false
                                                    } else if (lastCell != null && cell != null && lastCell.key() != null) {
                                                        lastCell.key() != cell.key()
                                                    } else {
                                                        true
                                                    }
                                                ) {
                                                    return@cells false
                                                }
                                            }
                                        }
                                        return@cells true
                                    }
                                }
                                false
                            }
                            if (!sameCells) {
                                MapsSupport.logInfo("nlmgr", "locing-different cell")
                                useLast = false
                            } else {
                                // Wi-Fi is similar when twice the common keys reach the combined
                                // key count times the threshold. Example: 10 old keys, 8 new and 6
                                // common give 12 ≥ 18 × 0.618 ≈ 11.1, so similar; at high speed
                                // the threshold 1.0 needs 12 ≥ 18, so not similar.
                                val threshold = if ((manager.config.policy as LocatePolicy).highSpeed) 1.0 else 0.618
                                val similar: Boolean
                                if (lastFingerprint !== fingerprint) {
                                    val counter = IntArray(1)
                                    val lastKeys = Fingerprints.wifiKeys(lastFingerprint, counter)
                                    val lastCount = counter[0]
                                    val keys = Fingerprints.wifiKeys(fingerprint, counter)
                                    val count = counter[0]
                                    // When both scans have no Wi-Fi keys, similarity is taken as
                                    // true.
                                    if (lastCount != 0 || count != 0) {
                                        val total = lastCount + count
                                        var common: Int
                                        if (lastKeys != null && keys != null) {
                                            common = 0
                                            for (i in 0 until lastCount) {
                                                val wifiKey = lastKeys[i]
                                                for (j in 0 until count) {
                                                    if (wifiKey == keys[j]) {
                                                        common++
                                                        break
                                                    }
                                                }
                                            }
                                        } else {
                                            common = 0
                                        }
                                        similar = common * 2 >= total * threshold
                                    } else {
                                        similar = true
                                    }
                                } else {
                                    similar = true
                                }
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // A dissimilar scan still reuses the last fix if the previous
                                // dissimilar scan was under 3000 ms earlier. Each miss stores its
                                // time and a similar scan clears it. Example: misses at 1000 and
                                // 2500 ms reuse the last fix on the second.
                                if (similar) {
                                    manager.lastSimilarMiss = 0L
                                    useLast = true
                                } else {
                                    val lastMiss = manager.lastSimilarMiss
                                    useLast = lastMiss != 0L && elapsedRealtime - lastMiss < 3000L
                                    manager.lastSimilarMiss = elapsedRealtime
                                }
                                MapsSupport.logInfo(
                                    "nlmgr",
                                    StringBuilder("locing-judge simi:").append(similar).append(", thres:")
                                        .append(if ((manager.config.policy as LocatePolicy).highSpeed) 1.0 else 0.618)
                                        .append(", last:").append(useLast).toString()
                                )
                                if (Env.mode == 8) {
                                    Counters.instance.increment("nl_last_count")
                                }
                            }
                        } else {
                            MapsSupport.logInfo("nlmgr", "locing-no vaild info")
                            useLast = false
                        }
                        var result: AmapLocation?
                        val fromHabit: Boolean
                        val cacheQueried: Boolean
                        // Without a reusable fix, offline is tried first, then the cache, then,
                        // for levels of 1000 or more, the habit model. Local sources are skipped
                        // entirely when local use is disabled.
                        if (!useLast) {
                            if (!Env.disableLocal) {
                                if ((manager.config.policy as LocatePolicy).offlineEnabled()) {
                                    val offline = manager.offline
                                    result = if (offline != null) {
                                        filterOffline(
                                            offline.queryOffline(
                                                fingerprint,
                                                level < 1000,
                                                if ((manager.config.flags as RequestFlags).reuseLast) manager.cachedLocation else null
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    result = null
                                }
                                if (result != null && result.isValid()) {
                                    manager.report(100511)
                                    cacheQueried = false
                                    fromHabit = false
                                } else {
                                    if ((manager.config.policy as LocatePolicy).cacheEnabled()) {
                                        result = queryCache(fingerprint!!)
                                        cacheQueried = true
                                    } else {
                                        cacheQueried = false
                                    }
                                    if (result != null && result.isValid()) {
                                        manager.report(100512)
                                        fromHabit = false
                                    } else if (level >= 1000) {
                                        manager.report(100806)
                                        val habit = manager.habitModel
                                        result = if (habit != null) {
                                            synchronized(habit) {
                                                // The habit store is created lazily under the habit
                                                // object's own lock, so querying and training never
                                                // see it half-built.
                                                if (habit.content as HabitStore? == null) {
                                                    habit.ensureContent()
                                                }
                                                (habit.content as HabitStore).query(fingerprint, level)
                                            }
                                        } else {
                                            null
                                        }
                                        if (result != null) {
                                            manager.report(100805)
                                            fromHabit = true
                                        } else {
                                            fromHabit = false
                                        }
                                    } else {
                                        fromHabit = false
                                    }
                                }
                            } else {
                                cacheQueried = false
                                result = null
                                fromHabit = false
                            }
                        } else {
                            // A reused fix is marked as from cache and, if Tuning.refreshTime is
                            // set, given current wall-clock and elapsed timestamps.
                            result = last
                            result!!.fromCache = true
                            if (Tuning.refreshTime) {
                                result.d_3 = System.currentTimeMillis()
                                result.elapsedNanos = SystemClock.elapsedRealtime() * 1000000L
                            }
                            manager.report(100510)
                            cacheQueried = false
                            fromHabit = false
                        }
                        // A valid local fix ends this round without going online. Offline and
                        // cache results update cachedLocation and cachedFingerprint: an offline
                        // fix is copied and tagged "mem", a cache result is stored as is. Reused
                        // or habit results leave the cache unchanged.
                        if (result != null && result.isValid()) {
                            if (!useLast && !fromHabit) {
                                result.fromCache = false
                                if (!cacheQueried) {
                                    manager.cachedLocation = AmapLocation(result)
                                    manager.cachedLocation!!.source = "mem"
                                } else {
                                    manager.cachedLocation = result
                                }
                                manager.cachedFingerprint = fingerprint!!.clone()
                            }
                            manager.deliver(fingerprint, result)
                            manager.workState.onLocateFinished()
                            MapsSupport.logInfo(
                                "nlmgr",
                                "locing-noonline last:" + useLast + " querycache:" + cacheQueried + " offenable:" +
                                    (manager.config.policy as LocatePolicy).offlineEnabled() + " cacheenable:" +
                                    (manager.config.policy as LocatePolicy).cacheEnabled() + " fps:" + fingerprintSummary(fingerprint)
                            )
                            return
                        }
                        manager.report(100513)
                        // cacheQueried travels with the request, so onOnlineFailed does not query
                        // the cache a second time.
                        queriedCache = cacheQueried
                    }
                    MapsSupport.logInfo(
                        "nlmgr",
                        "locing-online force:" + force + " querycache:" + queriedCache + " offenable:" +
                            (manager.config.policy as LocatePolicy).offlineEnabled() + " cacheenable:" +
                            (manager.config.policy as LocatePolicy).cacheEnabled() + " lasttime:" + manager.lastRequestTime +
                            " fps:" + fingerprintSummary(fingerprint)
                    )
                    Tracer.shared.mark("nrcl")
                    requestOnline(fingerprint!!.clone(), false, queriedCache)
                    // A forced round also runs a full offline locate with level 0 under the
                    // offline holder's lock after sending the online request.
                    if (force) {
                        val offline = manager.offline
                        if (offline != null) {
                            synchronized(offline) {
                                offline.offlineLocate(fingerprint, 0, true)
                            }
                        }
                    }
                }
            }

            // A null obj matches any pending request; a non-null one must be the pending request
            // itself, so a late message for an older request does nothing. The first window is
            // reset, the timeout is cancelled and the HTTP request is cancelled and dequeued.
            // pendingRequest is cleared before the fallback runs.
            2 -> {
                val request = obj as LocRequest?
                val manager = third as NetworkLocationManager
                val pending = manager.pendingRequest
                if (pending != null && (request == null || pending === request)) {
                    if (manager.networkType == 0) {
                        manager.report(100099)
                    }
                    (first as RequestWindow).reset()
                    val timeout = manager.timeoutTask.task as HandlerProxy
                    (timeout.inner as HandlerProxy).cancel(timeout.payload as Runnable)
                    val requester = manager.requester
                    val current = manager.pendingRequest
                    if (current != null) {
                        Components.httpClient().cancelRequest(current)
                        val lock = requester.lock
                        synchronized(lock as Any) {
                            (requester.queue as LinkedList<*>).remove(current)
                        }
                    }
                    val failed = manager.pendingRequest!!
                    val failedFingerprint = failed.fingerprint
                    manager.pendingRequest = null
                    onOnlineFailed(failed, failedFingerprint)
                }
            }

            // A response that does not belong to the pending request is ignored entirely,
            // including its extra-info parsing.
            3 -> {
                val pair = obj as Array<Any?>
                val request = pair[0] as LocRequest
                val response = pair[1] as LocResponse
                if (Env.mode == 8 && request.workType == 1) {
                    Counters.instance.increment("nl_online_count")
                }
                val manager = third as NetworkLocationManager
                val pending = manager.pendingRequest
                if (pending != null && pending === request) {
                    val timeout = manager.timeoutTask.task as HandlerProxy
                    (timeout.inner as HandlerProxy).cancel(timeout.payload as Runnable)
                    val current = manager.pendingRequest!!
                    val fingerprint = current.fingerprint
                    manager.pendingRequest = null
                    val location = response.location
                    if (location != null) {
                        // Status "85" sets blockUntil 60 000 ms ahead; during that time
                        // requestOnline refuses every request that is not a first request.
                        if ("85" == location.statusCode.trim()) {
                            manager.blockUntil = SystemClock.elapsedRealtime() + 60000L
                            manager.report(100093)
                        }
                        if (StringUtils.isEmpty(location.desc)) {
                            manager.report(100100)
                        }
                    }
                    // A valid online fix clears the first window's timestamps, takes the request
                    // id when it has one and is marked not from cache.
                    if (location != null && location.isValid()) {
                        (first as RequestWindow).timestamps.clear()
                        if (!StringUtils.isEmpty(request.requestId)) {
                            location.requestId = request.requestId
                        }
                        location.fromCache = false
                        // fingerprint must be non-null here. hasWifi is false only when there is
                        // no connected access point and the scan list is empty.
                        val hasWifi = !(fingerprint!!.connectedWifi == null && fingerprint.wifiList.size <= 0)
                        if (manager.networkAvailable) {
                            if (!hasWifi) {
                                manager.report(100222)
                            }
                        } else {
                            manager.report(100221)
                        }
                        if (!hasWifi) {
                            logNetworkState("result cell only")
                        }
                        manager.report(100103)
                        MapsSupport.logInfo("nlmgr", "locing-onlineloc report\uff1a" + TextUtil.describe(location))
                        val reported = manager.reportedLocation
                        val delivered: Boolean
                        // Delivered if nothing was reported yet, or if reported.a(location)
                        // exceeds 10.0; otherwise the earlier local fix stands, but the caches
                        // below are still updated.
                        if (reported == null) {
                            manager.deliver(fingerprint, location)
                            delivered = true
                        } else if (!(reported.a(location) > 10.0)) {
                            delivered = false
                        } else {
                            manager.deliver(fingerprint, location)
                            delivered = true
                        }
                        if ("-1" == location.retype && "8" == location.sourceSubType) {
                            manager.lastWifiTime = location.d_3
                        }
                        // Only a delivered fix feeds the offline engine, which is built on first
                        // use if it does not exist yet.
                        if (delivered) {
                            val offline = manager.offline
                            if (offline != null) {
                                val requestId = current.requestId
                                synchronized(offline) {
                                    if (offline.isOfflineEnabled()) {
                                        val engine = offline.third as OfflineEngine?
                                        if (engine == null) {
                                            offline.initOffline()
                                        } else {
                                            engine.onOnlineResult(fingerprint, location, requestId)
                                        }
                                    }
                                }
                            }
                        }
                        val habit = manager.habitModel
                        if (habit != null) {
                            synchronized(habit) {
                                if (habit.content as HabitStore? == null) {
                                    habit.ensureContent()
                                }
                                (habit.content as HabitStore).train(fingerprint, location)
                            }
                        }
                        if (Tuning.resetOnEmpty && StringUtils.isEmpty(location.buildingId)) {
                            (manager.config.policy as LocatePolicy).cacheUsable = false
                        }
                        // A valid online result resets lastOnlineTime and refreshes every cache:
                        // local cache, a "mem" copy in cachedLocation, and the online and
                        // last-online fields used by later rounds and by filterOffline.
                        manager.lastOnlineTime = System.currentTimeMillis()
                        val localCache = manager.localCache
                        if (localCache != null) {
                            localCache.store(fingerprint, location)
                        }
                        manager.cachedLocation = AmapLocation(location)
                        manager.cachedLocation!!.source = "mem"
                        manager.cachedFingerprint = fingerprint
                        manager.workState.onLocateFinished()
                        manager.lastOnlineLocation = location
                        manager.onlineLocation = location
                        manager.onlineFingerprint = fingerprint
                    } else {
                        // A failed response tags the fingerprint with code 8 when retype is "8",
                        // else 7, then runs the local fallback and resets the first window.
                        if ("8" == (if (location != null) location.retype else "").trim()) {
                            manager.report(100101)
                            if (fingerprint != null) {
                                val failInfo = fingerprint.failInfo
                                failInfo.code = 8
                                failInfo.message = ""
                            }
                        } else {
                            manager.report(100208)
                            if (fingerprint != null) {
                                val failInfo = fingerprint.failInfo
                                failInfo.code = 7
                                failInfo.message = ""
                            }
                        }
                        onOnlineFailed(current, fingerprint)
                        (first as RequestWindow).reset()
                    }
                    if (location != null) {
                        val extraInfo = location.extraInfo
                        var json: JSONObject? = null
                        if (!StringUtils.isEmpty(extraInfo)) {
                            try {
                                // extraInfo is split on '*' and each entry on ':'; only entries
                                // with at least two parts are kept. Example: "suc:1*x:2*bad" gives
                                // {"suc":"1","x":"2"}.
                                val parsed = JSONObject()
                                // Entries are "key:value" pairs separated by '*'.
                                val parts = extraInfo.split("*").dropLastWhile { it.isEmpty() }
                                for (i in parts.indices) {
                                    val pair2 = parts[i].split(":").dropLastWhile { it.isEmpty() }
                                    if (pair2.size >= 2) {
                                        parsed.put(pair2[0], pair2[1])
                                    }
                                }
                                json = parsed
                            } catch (e: JSONException) {
                            }
                        }
                        if (json != null) {
                            val task = Session.task
                            if (task != null) {
                                try {
                                    // optInt converts the string "1" to 1; a missing "suc" gives
                                    // 0, which is passed to the tracker as false.
                                    val success = json.optInt("suc")
                                    val holder = task.target as StateHolder
                                    (holder.first as Tracker).onResult(success != 0, holder.third as Record?)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Collects the children with behaviour 3 on either side into first, replacing the previous
     * list, and marks the layout graph dirty so it is rebuilt.
     */
    fun updateHierarchy(layout: Container) {
        val widgets = first as ArrayList<Any?>
        widgets.clear()
        val size = layout.children.size
        for (i in 0 until size) {
            val widget = layout.children.get(i) as Widget
            val behaviors = widget.behaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        layout.graph.dirty = true
    }

    /**
     * Locked on this holder, the same lock initOffline's callers use, so the engine is created at
     * most once. Returns null while offline is disabled.
     */
    @Synchronized
    fun offlineLocate(fingerprint: Fingerprint?, level: Int, force: Boolean): AmapLocation? {
        if (!isOfflineEnabled()) {
            return null
        }
        if (third as OfflineEngine? == null) {
            initOffline()
        }
        return (third as OfflineEngine).locate(fingerprint, level, force)
    }

    /**
     * The source's level is used only when withLevel is set and a source exists; otherwise level 0
     * is used. Separate counters record attempts and outcomes for each mode. The result gets
     * last's address fields through copyExtras when last is recent.
     */
    @Synchronized
    fun queryOffline(fingerprint: Fingerprint?, withLevel: Boolean, last: AmapLocation?): AmapLocation? {
        val level: Int = if (withLevel && (second as OfflineSource?) != null) {
            (second as OfflineSource).level()
        } else {
            0
        }
        if (withLevel) {
            Stats.count(100033)
            Stats.count(100081)
        } else {
            Stats.count(100034)
            Stats.count(100082)
        }
        val result = offlineLocate(fingerprint, level, false)
        if (result != null && result.isValid()) {
            if (withLevel) {
                Stats.count(100083)
            } else {
                Stats.count(100084)
            }
        } else if (withLevel) {
            Stats.count(100085)
        } else {
            Stats.count(100086)
        }
        copyExtras(result, last)
        return result
    }

    /**
     * A fix is checked against the last online fix only if that fix is no more than 20 000 ms old.
     * If lastOnline.a(result) exceeds Tuning.maxOfflineDistance, the fix is dropped and the
     * policy's cache is marked unusable. Example: a last online fix 25 s old returns the offline
     * fix unchanged.
     */
    fun filterOffline(location: AmapLocation?): AmapLocation? {
        var result = location
        if (Env.mode == 8) {
            Counters.instance.increment("nl_request_offline_count")
        }
        if ((third as NetworkLocationManager).lastOnlineLocation != null && result != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastOnline = (third as NetworkLocationManager).lastOnlineLocation!!
            if (currentTimeMillis - lastOnline.d_3 > 20000L) {
                return result
            }
            if (lastOnline.a(result) > Tuning.maxOfflineDistance) {
                ((third as NetworkLocationManager).config.policy as LocatePolicy).cacheUsable = false
                result = null
            }
            if (Env.mode == 8 && result != null && result.isValid()) {
                Counters.instance.increment("nl_offline_count")
            }
        }
        return result
    }

    /**
     * Starts a kind-8 holder. The recorder and the upload gate each get a handler on their looper
     * only while in state 0, under a write lock, and then move to state 1. When start runs on
     * another thread, a start message, 4 or 105, is posted to the looper. It throws if the
     * callback or a looper is missing. Finally the upload tick is scheduled and the manager
     * started.
     */
    fun start() {
        val collector = first as SlotHolder
        val recorder = collector.slotB as Recorder
        val callback = collector.slotC as Task?
        val looperRef = collector.slotA as LooperRef?
        if (callback == null || looperRef == null) {
            throw RuntimeException("business \u548c looper \u90fd\u4e0d\u80fd\u4e3a null")
        }
        try {
            recorder.lock.writeLock().lock()
            if (recorder.state == 0) {
                recorder.callback = callback
                val threads = Services.threads
                val task = Task(recorder, 14)
                recorder.handler = (threads as ThreadMaker).newHandler(looperRef, task)
                if (Looper.myLooper() != looperRef.looper) {
                    recorder.handler.sendEmpty(4)
                }
                recorder.state = 1
            }
        } finally {
            recorder.lock.writeLock().unlock()
        }
        val uploadManager = second as UploadManager
        val threads = Services.threads
        val managerLooper = uploadManager.looperRef as LooperRef
        uploadManager.handler = (threads as ThreadMaker).newHandler(managerLooper, null)
        val gate = uploadManager.uploadGate as Gate
        val batchCallback = uploadManager.batchUploader as BatchCallback?
        val gateLooper = uploadManager.looperRef as LooperRef?
        if (batchCallback == null || gateLooper == null) {
            throw RuntimeException("params not be null!")
        }
        try {
            gate.lock.writeLock().lock()
            if (gate.state == 0) {
                gate.callback = batchCallback
                val gateThreads = Services.threads
                val task = Task(gate, 17)
                gate.handler = (gateThreads as ThreadMaker).newHandler(gateLooper, task)
                if (Looper.myLooper() != gateLooper.looper) {
                    gate.handler.sendEmpty(105)
                }
                gate.state = 1
            }
        } finally {
            gate.lock.writeLock().unlock()
        }
        val system = Services.providers.system()
        val tick = uploadManager.tickTask as Tick
        val tickLooper = uploadManager.looperRef as LooperRef
        (system as SystemProviderImpl).scheduleTick(tick, tickLooper)
        uploadManager.start()
    }

    /**
     * Under the recorder's read lock, a record is handled directly on the handler's looper thread
     * or posted as message 1 from any other. Before start has created the handler, records are
     * dropped.
     */
    fun collect(record: Record) {
        val collector = first as SlotHolder
        val type = record.type
        val data = record.data
        val recorder = collector.slotB as Recorder
        val entry = Entry(type, data)
        try {
            recorder.lock.readLock().lock()
            val handler = recorder.handler
            if (handler != null) {
                val looper = Looper.myLooper()
                if (looper == (handler.inner as LooperRef).looper) {
                    recorder.handle(entry)
                } else {
                    handler.send(1, entry)
                }
            }
        } finally {
            recorder.lock.readLock().unlock()
        }
    }

    /**
     * Runs after an online request fails. If a local fix was already reported it only finishes the
     * round. Otherwise it tries the cache, unless the request already queried it, and then
     * offline. The cached fields are updated or cleared to match, and the result, possibly null,
     * is delivered.
     */
    fun onOnlineFailed(request: LocRequest, fingerprint: Fingerprint?) {
        val manager = third as NetworkLocationManager
        if (manager.reportedLocation != null) {
            manager.workState.onLocateFinished()
            MapsSupport.logInfo("nlmgr", "locing-online had reported")
            return
        }
        var result: AmapLocation?
        val fromOffline: Boolean
        if (!Env.disableLocal) {
            result = if (!request.cacheQueried && (manager.config.policy as LocatePolicy).cacheEnabled()) {
                queryCache(fingerprint!!)
            } else {
                null
            }
            if ((result == null || !result.isValid()) && (manager.config.policy as LocatePolicy).offlineEnabled()) {
                val offline = manager.offline
                if (offline != null) {
                    result = filterOffline(
                        offline.queryOffline(
                            fingerprint,
                            false,
                            if ((manager.config.flags as RequestFlags).reuseLast) manager.cachedLocation else null
                        )
                    )
                    fromOffline = true
                } else {
                    fromOffline = false
                }
            } else {
                fromOffline = false
            }
        } else {
            fromOffline = false
            result = null
        }
        if (result != null && result.isValid()) {
            result.fromCache = false
            if (fromOffline) {
                manager.cachedLocation = AmapLocation(result)
                manager.cachedLocation!!.source = "mem"
            } else {
                manager.cachedLocation = result
            }
            manager.cachedFingerprint = fingerprint
        } else {
            manager.cachedLocation = null
            manager.cachedFingerprint = null
        }
        manager.deliver(fingerprint, result)
        logNetworkState("OnlineRequestFail")
        manager.workState.onLocateFinished()
    }

    /**
     * Logs the label, then network availability and type, e.g. "OnlineRequestFail:true,2".
     */
    fun logNetworkState(label: String) {
        val builder = Builders.of(label, ":")
        val manager = third as NetworkLocationManager
        MapsSupport.logInfo("nlmgr", builder.append(manager.networkAvailable).append(",").append(manager.networkType).toString())
    }

    /**
     * A request that is not a first request is refused if it comes within Tuning.minRequestGap of
     * the previous one, or before blockUntil or cutUntil. A refused request clears the cache
     * fields, delivers null and finishes. The failure code is 4 for too soon, overwritten by 3 for
     * a block or 2 for a cut. Example: too soon and blocked ends with code 3.
     */
    fun requestOnline(fingerprint: Fingerprint, firstRequest: Boolean, cacheQueried: Boolean) {
        val defaultRetryMode = 3
        var hasHook = false
        val manager = third as NetworkLocationManager
        if (!firstRequest) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val tooSoon = elapsedRealtime - manager.lastRequestTime < Tuning.minRequestGap
            if (tooSoon) {
                manager.report(100091)
                val failInfo = fingerprint.failInfo
                failInfo.code = 4
                failInfo.message = ""
            }
            val blockUntil = manager.blockUntil
            val blocked = !(elapsedRealtime >= blockUntil && elapsedRealtime >= manager.cutUntil)
            if (elapsedRealtime < blockUntil) {
                val failInfo = fingerprint.failInfo
                failInfo.code = 3
                failInfo.message = ""
            } else if (elapsedRealtime < manager.cutUntil) {
                val failInfo = fingerprint.failInfo
                failInfo.code = 2
                failInfo.message = ""
            }
            if (tooSoon || blocked) {
                manager.report(100090)
                MapsSupport.logInfo(
                    "nlmgr",
                    "locing-final failed as online cut:, " + tooSoon + ", " + blocked + ", " + elapsedRealtime + ", " +
                        manager.lastRequestTime + ", " + Tuning.minRequestGap + ", " + manager.cutUntil + ", " + manager.blockUntil
                )
                manager.cachedLocation = null
                manager.cachedFingerprint = null
                manager.lastOnlineTime = System.currentTimeMillis()
                manager.deliver(fingerprint, null)
                manager.workState.onLocateFinished()
                return
            }
        }
        manager.networkAvailable = Connectivity.isConnected()
        val networkType = NetworkState.shared.networkType()
        // Network types 11 and 12 map to 1, type 10 to 0, and every other value to 2. Type 2 gets
        // a 12 000 ms timeout, the others 20 000 ms.
        manager.networkType = if (networkType != 11 && networkType != 12) (if (networkType != 10) 2 else 0) else 1
        val timeout: Long = if (manager.networkType == 2) 12000L else 20000L
        manager.lastRequestTime = SystemClock.elapsedRealtime()
        // With a configured server, the request carries a track snapshot and the full option set;
        // without one, a reduced request is built and the transport is chosen by channel.
        val server = manager.config.server as ValueBox?
        if (server != null && server.content as ServerInfo? != null) {
            val trackData: ByteArray?
            if (!firstRequest) {
                val task = Session.task
                if (task != null) {
                    val holder = task.target as StateHolder
                    val tracker = holder.first as Tracker?
                    if (tracker != null) {
                        // A snapshot is taken only for requests that are not first requests, and
                        // only while the tracker runs. It is stored in the tracker holder's third
                        // even when null, so a stale record is not sent.
                        val record: Record? = synchronized(tracker) {
                            if (tracker.running) (tracker.session as TrackSession).snapshot() else null
                        }
                        holder.third = record
                        val latest = (task.target as StateHolder).third as Record?
                        trackData = if (latest != null) latest.data else null
                    } else {
                        trackData = null
                    }
                } else {
                    trackData = null
                }
            } else {
                trackData = null
            }
            manager.pendingRequest = LocRequest(
                fingerprint,
                trackData,
                manager.keyBuilder.build(fingerprint),
                (manager.config.server as ValueBox).content as ServerInfo
            )
            val request = manager.pendingRequest!!
            request.extension = null
            val options = Session.options
            request.retryMode = if (options != null) options.retryMode else defaultRetryMode
            val flags = manager.config.flags as RequestFlags
            request.highAccuracy = flags.highAccuracy
            request.reuseLast = flags.reuseLast
            request.compressed = true
            request.cacheQueried = cacheQueried
            request.version = Tuning.requestVersion
            request.flag = Tuning.requestFlag
            request.workType = manager.workState.workType
            request.extra = manager.requestExtra
            request.level = Tuning.requestLevel
            if (Env.mode == 8 && manager.workState.workType == 1) {
                Counters.instance.increment("nl_request_online_count")
            }
            val requester = manager.requester
            val responseHandler = manager.responseHandler
            responseHandler.payload = requester.callback as Task
            QuotaTracker.instance().note(request.version)
            if (requester.transport as Transport? == null) {
                val client = AosClient()
                client.country = AppConfig.shared.readString("aos_country", client.country)
                requester.transport = client
            }
            val withHook = requester.hook as Task? != null
            // Only a request the transport accepted is queued, so message 2 can find and remove
            // it.
            if ((requester.transport as Transport).send(request, responseHandler, withHook)) {
                synchronized(requester.lock as Any) {
                    (requester.queue as LinkedList<Any?>).add(request)
                }
            }
            // When bit 0 of workType is set, up to 40 recent request times are kept. An alert
            // fires when the 40th request falls within 60 000 ms of the oldest. Example: 40
            // requests over 50 s alert; the same 40 over 70 s do not.
            if (1 == (manager.workState.workType and 1)) {
                val window = second as RequestWindow
                if (window.timestamps.size == 40) {
                    window.timestamps.removeFirst()
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // At 40 entries the oldest is removed before adding, so the list never holds more
                // than 40.
                window.timestamps.add(elapsedRealtime)
                // 40 requests within one minute
                if (window.timestamps.size == 40 && elapsedRealtime - (window.timestamps.get(0) as Long) < 60000L) {
                    MapsSupport.logInfo("nlmgr", "online request frequently")
                    window.manager.report(100566)
                    if (Stats.listener != null) {
                        Stats.listener!!.alert()
                    }
                }
            }
            // The counter index is 100567 plus workType, so each work type is counted separately.
            Stats.count(manager.workState.workType + 100567)
        } else {
            manager.pendingRequest = LocRequest(fingerprint, null, manager.keyBuilder.build(fingerprint), null)
            val request = manager.pendingRequest!!
            request.extension = null
            val flags = manager.config.flags as RequestFlags
            request.highAccuracy = flags.highAccuracy
            request.reuseLast = flags.reuseLast
            request.compressed = true
            request.cacheQueried = cacheQueried
            request.version = Tuning.requestVersion
            val requester = manager.requester
            val responseHandler = manager.responseHandler
            responseHandler.payload = requester.callback as Task
            QuotaTracker.instance().note(request.version)
            if (requester.transport as Transport? == null && Env.channel.equals("WANXIANG")) {
                requester.transport = AltClient()
            } else if (requester.transport as Transport? == null) {
                requester.transport = DefaultClient()
            }
            if (requester.hook as Task? != null) {
                hasHook = true
            }
            if ((requester.transport as Transport).send(request, responseHandler, hasHook)) {
                synchronized(requester.lock as Any) {
                    (requester.queue as LinkedList<Any?>).add(request)
                }
            }
        }
        if (Env.mode == 8) {
            Counters.instance.increment("nl_request_aos_count")
        }
        manager.report(100102)
        // Any earlier timeout for this manager is cancelled before the new one is posted, so only
        // the latest request has a timeout running.
        val timeoutTask = manager.timeoutTask.task as HandlerProxy
        val handler = timeoutTask.inner as HandlerProxy
        val runnable = timeoutTask.payload as Runnable
        handler.cancel(runnable)
        handler.postDelayed(timeout, runnable)
    }

    /**
     * Starts a tracking session only if a config and a tracker exist and the tracker is not
     * running; the check and the start happen under the tracker's lock, so repeated calls start
     * one session.
     */
    fun startTracking() {
        val config = second as TrackingConfig?
        if (config != null) {
            val tracker = first as Tracker?
            if (tracker != null) {
                synchronized(tracker) {
                    if (!tracker.running) {
                        tracker.running = true
                        tracker.config = config
                        val session = TrackSession(config)
                        tracker.session = session
                        session.start()
                    }
                }
            }
        }
    }

    /**
     * Adds one pointer's hit path from the root downward. The pointer table is emptied first, so
     * it holds only this call's pointer. While merging, each node reuses the parent's child with
     * the same input node; after the first miss, this and every deeper node is new. With prune
     * set, each root child receives the table's entries through addHits.
     */
    fun addHitPath(pointerId: Long, nodes: List<*>, prune: Boolean) {
        val root = second as HitParent
        val table = third as LongObjectTable
        // Clear the pointer table in place.
        table.size = 0
        val metadata = table.metadata
        if (metadata !== ScatterHelpers.EMPTY_GROUP) {
            // Every slot marked empty: 0x80 in each metadata byte.
            metadata.fill(-9187201950435737472L)
            val groups = table.metadata
            val capacity = table.capacity
            // Marks the byte at index capacity with all ones. Example: capacity 15 gives group 1
            // and the mask 0xFF shl 56.
            val groupIndex = capacity shr 3
            val group = groups[groupIndex]
            val mask = 255L shl ((capacity and 7) shl 3)
            groups[groupIndex] = (group and mask.inv()) or mask
        }
        val values = table.values
        values.fill(null, 0, table.capacity)
        // The growth limit is reset to the loaded capacity minus the size, which is now 0.
        table.growthLimit = ScatterHelpers.loadedCapacity(table.capacity) - table.size
        val size = nodes.size
        var parent: HitParent = root
        var merging = true
        for (i in 0 until size) {
            val inputNode = nodes.get(i) as Modifier.Node
            var node: HitNode? = null
            if (merging) {
                val children = parent.children
                val count = children.size
                var found: Any? = null
                if (count > 0) {
                    val items = children.items
                    var j = 0
                    do {
                        val candidate = items[j]
                        if ((candidate as HitNode).inputNode == inputNode) {
                            found = candidate
                            break
                        }
                        j++
                    } while (j < count)
                }
                node = found as HitNode?
                if (node != null) {
                    node.visited = true
                    node.pointerIds.add(pointerId)
                    var hits = table.get(pointerId)
                    if (hits == null) {
                        val list = NodeList()
                        hits = list
                        table.set(pointerId, list)
                    }
                    (hits as NodeList).add(node)
                } else {
                    // Merging stops at the first unmatched node, so deeper nodes are never matched
                    // under a newly created parent.
                    merging = false
                }
            }
            if (node == null) {
                node = HitNode(inputNode)
                node.pointerIds.add(pointerId)
                var hits = table.get(pointerId)
                if (hits == null) {
                    val list = NodeList()
                    hits = list
                    table.set(pointerId, list)
                }
                (hits as NodeList).add(node)
                parent.children.add(node)
            }
            parent = node
        }
        if (prune) {
            val keys = table.keys
            val tableValues = table.values
            val groups = table.metadata
            val lastIndex = groups.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = groups[i]
                    // Skips groups in which every byte has its high bit set and its low bit clear,
                    // so only groups with a full slot, a byte below 128, are scanned.
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every group but the last, where (i - lastIndex).inv()
                        // ushr 31 is 1, giving 7. The early return after it ends the scan at that
                        // last group.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val key = keys[index]
                                val hits = tableValues[index] as NodeList
                                val children = root.children
                                val childCount = children.size
                                if (childCount > 0) {
                                    val items = children.items
                                    var k = 0
                                    do {
                                        (items[k] as HitNode).addHits(key, hits)
                                        k++
                                    } while (k < childCount)
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Queries the local cache only when the main cell was seen at most 30 000 ms ago. A hit is
     * converted and stamped with the current time, and a valid result is marked not from cache. A
     * missing or stale main cell returns null after a log line.
     */
    fun queryCache(fingerprint: Fingerprint): AmapLocation? {
        val mainCell = fingerprint.mainCell
        var result: AmapLocation? = null
        if (mainCell != null) {
            if (System.currentTimeMillis() - mainCell.timestamp <= 30000L) {
                val manager = third as NetworkLocationManager
                manager.report(100045)
                if (Env.mode == 8) {
                    Counters.instance.increment("nl_request_cache_count")
                }
                val localCache = manager.localCache
                if (localCache != null) {
                    // prepare fills the query and the MatchSet from the fingerprint; a false
                    // result skips the lookup and leaves result null.
                    val query = CacheQuery(localCache.config)
                    val matches = MatchSet(4)
                    if (LocalCache.prepare(fingerprint, query, matches)) {
                        val hit = localCache.lookup(matches, query)
                        if (hit != null) {
                            val builder = StringBuilder("loccachesuc:")
                            val summary: String
                            if (hit.location != null) {
                                val latitude = hit.location.latitude
                                val longitude = hit.location.longitude
                                val requestId = hit.location.requestId
                                val hitLevel = hit.level
                                val counts = hit.counts
                                summary = "$latitude,$longitude,$requestId,$hitLevel,${counts[0]},${counts[1]},${counts[2]}," +
                                    "${hit.score},${hit.radius}"
                            } else {
                                summary = ""
                            }
                            MapsSupport.logInfo(
                                "loccache",
                                builder.append(summary).append(",").append((matches.matched as HashSet<*>).size).toString()
                            )
                            val converted = hit.toResult()
                            if (converted != null) {
                                converted.d_3 = System.currentTimeMillis()
                                result = converted
                            }
                        }
                    }
                }
                if (result != null && result.isValid()) {
                    Tracer.shared.mark("nllc")
                    manager.report(100046)
                    result.fromCache = false
                    if (Env.mode == 8) {
                        Counters.instance.increment("nl_cache_count")
                    }
                }
                return result
            }
        }
        MapsSupport.logInfo("nlmgr", "request cache: failed as no main cell or cell info too old:" + fingerprint.mainCell)
        return null
    }

    /**
     * Stores each provider flag as 0 or 1 in first, which must be a PhoneStatus. powerMode is 2
     * for deep idle, which wins over power save at 1; otherwise it is 0.
     */
    fun refreshPhoneStatus() {
        (first as PhoneStatus).screenOn = if (Services.providers.system().isScreenOn()) 1 else 0
        val wifiEnabled = if (Services.providers.wifi().isWifiEnabled()) 1 else 0
        val status = first as PhoneStatus
        status.wifiEnabled = wifiEnabled
        status.connected = if (Connectivity.isConnected()) 1 else 0
        (first as PhoneStatus).networkType = Services.providers.network().networkType()
        val powerMode = if (Services.providers.system().isDeepIdle()) {
            2
        } else if (Services.providers.system().isPowerSave()) {
            1
        } else {
            0
        }
        (first as PhoneStatus).powerMode = powerMode
        val gpsEnabled = if (Services.providers.gnss().isGpsEnabled()) 1 else 0
        val gpsStatus = first as PhoneStatus
        gpsStatus.gpsEnabled = gpsEnabled
        gpsStatus.locationDim = if (Services.providers.system().isLocationDim()) 1 else 0
    }

    /**
     * Builds the change cache first and returns false if nothing changed. Otherwise every root
     * child gets a main pass, then every child a final pass, and cleanup runs. The result is true
     * if any pass dispatched.
     */
    fun dispatchChanges(event: PointerEventBatch, inBounds: Boolean): Boolean {
        val root = second as HitParent
        val coordinates = first as LayoutCoordinates
        val changed = root.buildCache(event.changes as PointerChanges, coordinates, event, inBounds)
        if (!changed) {
            return false
        }
        val children = root.children
        val count = children.size
        var dispatched: Boolean
        if (count > 0) {
            val items = children.items
            var i = 0
            dispatched = false
            do {
                // The call comes before ||, so every child receives the event even after one has
                // returned true.
                dispatched = (items[i] as HitNode).dispatchMain(event, inBounds) || dispatched
            } while (++i < count)
        } else {
            dispatched = false
        }
        val finalCount = children.size
        var dispatchedFinal: Boolean
        if (finalCount > 0) {
            val items = children.items
            var i = 0
            dispatchedFinal = false
            do {
                dispatchedFinal = (items[i] as HitNode).dispatchFinal(event) || dispatchedFinal
            } while (++i < finalCount)
        } else {
            dispatchedFinal = false
        }
        root.cleanUp(event)
        return dispatchedFinal || dispatched
    }

    /**
     * Kind 20 prints like "NavDeepLinkRequest{ uri=x action=y }", with null parts left out. Kind
     * 24 prints the coefficients, e.g. "[1, -2, 0]". Other kinds use the default.
     */
    override fun toString(): String {
        when (kind) {
            20 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType)
                }
                return sb.append(" }").toString()
            }

            24 -> {
                val buffer = StringBuffer("[")
                var i = 0
                while (true) {
                    val coeffs = first as IntArray
                    if (i >= coeffs.size) {
                        return buffer.append("]").toString()
                    }
                    buffer.append(coeffs[i])
                    if (i != (first as IntArray).size - 1) {
                        buffer.append(", ")
                    }
                    i++
                }
            }
        }
        return super.toString()
    }

    /**
     * True only when settings exist and are enabled and the source exists and is available; locked
     * on this holder like offlineLocate.
     */
    @Synchronized
    fun isOfflineEnabled(): Boolean {
        val settings = first as OfflineSettings?
        if (settings != null && settings.enabled) {
            val source = second as OfflineSource?
            if (source != null && source.isAvailable()) {
                return true
            }
        }
        return false
    }

    /**
     * The main thread reads third and other threads read the current map without a lock. A thread
     * that never set a value gets null.
     */
    fun currentValue(): Any? {
        val id = Thread.currentThread().id
        val value: Any?
        if (id == MainThread.id) {
            value = third
        } else {
            val map = (first as AtomicReference<*>).get() as ThreadMap
            val index = map.indexOf(id)
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    fun getCanvas(): Canvas {
        return (third as DrawScopeImpl).params.canvas
    }

    /**
     * A reference resolves through AppCompatResources; if that yields null or there is no resource
     * id, it falls back to the TypedArray's own list.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = AppCompatResources.getColorStateList(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * The cached Locales in second is rebuilt only when the default LocaleList is a different
     * object from the one stored in first, compared by reference. The check and the update both
     * run under the Guard in third.
     */
    fun getLocales(): Locales {
        val localeList = LocaleList.getDefault()
        return synchronized(third as Guard) {
            val current = second as Locales?
            if (current == null || localeList !== first as LocaleList?) {
                val size = localeList.size()
                val items = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    items.add(LocaleItem(localeList.get(i)))
                }
                val locales = Locales(items)
                first = localeList
                second = locales
                locales
            } else {
                current
            }
        }
    }

    fun getDensity(): Density {
        return (third as DrawScopeImpl).params.density
    }

    /** Kind 8: collect() under the collection callback's name. */
    fun deliverMessage(record: trackrecord.TrackRecord) = collect(record as Record)

    /** Kind 8: start() under the collection callback's name. */
    fun startLooperTasks() = start()

    /** Kind 11 (GnssService's engine): its controller (first) starts the collection with the registry (second). */
    @Suppress("UNCHECKED_CAST")
    fun startCollection() {
        (first as java.util.function.Consumer<Any?>).accept(second)
    }
}
