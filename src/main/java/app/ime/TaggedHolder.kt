/*
 * Bundles many unrelated helpers into one class: the integer kind picks the role, and the untyped
 * slots first and second hold that role's state. Each constructor sets kind and fills the slots.
 * Every method then casts the slots to the types its role needs, so a method called on an instance
 * built for another role throws at the cast. Several roles are chained by instances of this class.
 * The caching client creates a forwarder per request, and the scheduler's timeout, delay and retry
 * tasks are holders whose handler is itself a holder. Handler fields on the network locator and
 * the location engine are read under a read lock when sending and set to null under the write lock
 * during shutdown.
 */
package app.ime

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Message
import android.os.Parcel
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.amap.api.col._3sl.bg
import com.autonavi.aps.protocol.aps.common.enums.Version
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType
import com.google.android.gms.location.LocationRequest
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.text.BreakIterator
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import maps.loader.MapsSupport
import org.json.JSONObject
import app.callbacks.FailureRunnable
import app.callbacks.FontResult
import app.callbacks.RequestQueue
import app.callbacks.TypefaceRunnable
import app.collection.GrowableArray
import app.common.FactoryHolder
import com.google.android.gms.common.Feature
import app.download.HttpClient
import app.download.HttpResponse
import app.download.RequestParams
import app.download.ResponseListener
import app.download.cache.ResponseCache
import app.download.observe.CacheSubscriber
import app.emoji.EmojiFactory
import app.emoji.EmojiWatcher
import androidx.core.provider.FontsContractCompat.FontRequestCallback as FontCallback
import app.func.InitFunction
import app.gesture.DragScope
import app.glyph.GlyphCache
import app.gms.BinderProxy
import app.gms.CancelToken
import app.gms.Checks
import app.gms.listener.CancelAction
import app.gms.listener.ListenerKey
import app.gms.location.CompleteListener
import app.gms.location.ListenerRequest
import app.gms.location.ListenerTransport
import app.gms.location.LocationClient
import app.gms.location.LocationService
import app.gms.location.ParcelWriter
import app.gms.location.RequestWrapper
import app.gms.location.ResultCallback
import app.gms.location.StatusCallback
import app.gms.location.TaskCallback
import app.gms.location.TokenCancelAction
import app.gms.location.UpdateCallback
import app.gms.location.UpdateRequest
import app.gms.request.CurrentLocationRequest
import app.gms.request.RequestBuilder
import app.gms.tasks.CompletionListener
import app.gms.tasks.RemoteCall
import app.gms.tasks.TaskExecutors
import app.gms.tasks.TaskSource
import app.hub.EventHubs
import app.image.Extras
import app.image.ExtrasAccess
import app.image.Loader
import app.image.hardware.BitmapConfigs
import app.image.hardware.FixedHardwareCheck
import app.image.hardware.HardwareCheck
import app.image.hardware.HardwareFlags
import app.image.hardware.LimitedHardwareCheck
import app.image.request.ImageRequest
import app.image.request.ImageRequestKeys
import app.image.request.Options
import androidx.compose.foundation.MutatePriority as InputPriority
import app.job.Cancellable
import app.lazylist.ItemContentFactory
import app.location.FpsSensorManager
import app.location.LocationScheduler
import app.location.NetworkLocator
import app.location.config.SdkConfig
import app.location.filter.FilterConfig
import app.location.message.MessageHandler
import app.location.parse.LocationResponseParser
import app.location.parse.RequestData
import app.location.protocol.ProtocolCodec
import app.modifier.ModifierNode
import app.node.DelegatingNode
import app.node.Node
import app.node.NodeSet
import app.node.NodeUtils
import app.node.PositionAwareNode
import app.nodeset.SortedNodeSet
import coil.size.Size as ImageSize
import app.registry.Components
import app.scan.ScanService
import app.scroll.ControllerCallback
import app.scroll.ScrollBlock
import app.scroll.ScrollController
import app.segment.SegmentFinder
import app.segment.WordBreaker
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.stats.Counters
import iod.registry.StringUtils
import androidx.compose.ui.layout.MeasurePolicy as LayoutMeasurer
import app.subcompose.SlotIds
import app.subcompose.SlotReusePolicy
import app.text.EmojiCallback
import app.text.EmojiMatch
import app.text.EmojiSpanImpl
import app.text.ListenerHolder
import app.text.SpannableResult
import app.util.Maps
import androidx.core.graphics.Insets as InsetsValue
import app.view.KeyboardController
import app.worker.WorkerHandler
import app.worker.WorkerThread
import service.CellRequestCallback

/**
 * Each interface method works only for the kinds whose constructor stores matching objects. The
 * HTTP methods expect a ResponseCache in first and a delegate HttpClient in second. The boundary
 * methods expect a CharSequence and a WordBreaker. The worker helpers expect a WorkerHandler and a
 * CellRequestCallback, and the other roles follow the same pattern.
 */
class TaggedHolder : CancelAction, RemoteCall, SlotReusePolicy, ResponseListener, MessageHandler, EmojiCallback,
    SegmentFinder, HttpClient {
    // Selects which of the merged roles this instance plays.
    val kind: Int
    /**
     * Role-dependent slot: the ResponseCache of a caching client, the downstream listener of a
     * forwarder, the text searched for boundaries, the WorkerHandler behind the post and send
     * helpers, or the LocationClient of a cancel action.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second role-dependent slot: the delegate HttpClient, the caching holder that owns a
     * forwarder, the WordBreaker, the CellRequestCallback whose stopped flag gates every worker
     * helper, or the ListenerKey of a cancel action.
     */
    @JvmField
    var second: Any? = null

    /**
     * Generic constructor that stores both slots in argument order. The location code builds kind
     * 6 and kind 5 holders this way, and cancel() later reads a kind 6 holder's client and key.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * This is a cache-through get. enabled is read again after the call, so a cache that was
     * disabled in the meantime is not written. Like the async path, only a response whose
     * errorCode is 0 is stored.
     */
    override fun get(request: RequestParams?): HttpResponse? {
        val cache = first as ResponseCache
        if (cache.enabled) {
            val cached = cache.lookup(request)
            if (cached != null) {
                return cached
            }
        }
        // A miss, or a disabled cache, goes to the wrapped client on the calling thread. A null
        // response is returned as is and never stored, because the safe call yields null, which is
        // not 0.
        val response = (second as HttpClient).get(request)
        if (cache.enabled && response?.errorCode == 0) {
            cache.store(response, request)
        }
        return response
    }

    /**
     * Follows the synchronous get step for step, but calls post on the delegate client.
     */
    override fun post(request: RequestParams?): HttpResponse? {
        val cache = first as ResponseCache
        if (cache.enabled) {
            val cached = cache.lookup(request)
            if (cached != null) {
                return cached
            }
        }
        val response = (second as HttpClient).post(request)
        if (cache.enabled && response?.errorCode == 0) {
            cache.store(response, request)
        }
        return response
    }

    /**
     * The slots are filled in the opposite order to the three-argument constructor: the second
     * argument goes to second and the third to first. dispatch uses this to build a kind 23
     * forwarder, with second holding the caching holder and first the caller's listener.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Sets only kind and leaves both slots null, so any method that casts a slot to a non-null
     * type throws until the slots are assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Emoji support for an EditText (kind 20). The field goes in first and its text watcher in
     * second. The field is then given one EmojiFactory as its editable factory, and every field
     * built this way shares that same object.
     */
    constructor(editText: EditText) {
        kind = 20
        first = editText
        val watcher = EmojiWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked initialization. The unlocked test skips the lock once the factory exists,
        // and the second test under EmojiFactory.lock stops two threads from both creating it.
        if (EmojiFactory.instance == null) {
            synchronized(EmojiFactory.lock) {
                if (EmojiFactory.instance == null) {
                    val factory = EmojiFactory()
                    try {
                        // The class is looked up without being initialized. Any failure of the
                        // lookup is swallowed and leaves watcherClass as it was, and the factory
                        // is still published.
                        EmojiFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EmojiFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiFactory.instance)
    }

    /**
     * Asynchronous get. It goes through dispatch, which may answer from the cache before this call
     * returns.
     */
    override fun get(request: RequestParams?, listener: ResponseListener?) {
        dispatch(request, listener, false)
    }

    /**
     * Asynchronous post through the same dispatch path, with usePost set.
     */
    override fun post(request: RequestParams?, listener: ResponseListener?) {
        dispatch(request, listener, true)
    }

    /**
     * Network-location response role (kind 14). second holds the NetworkLocator that onResponse
     * and notifyFailure send to. first is left unset here; onResponse removes a request from a
     * queue only when first holds a CallbackHolder.
     */
    constructor(locator: NetworkLocator) {
        kind = 14
        second = locator
    }

    /**
     * Caching client (kind 24). The client is wrapped with a fresh ResponseCache, and a
     * CacheSubscriber for this holder is subscribed on the main event hub under the cache topic,
     * so building the holder also registers it.
     */
    constructor(client: HttpClient) {
        kind = 24
        second = client
        first = ResponseCache()
        EventHubs.main.subscribe(CacheSubscriber(this), Components.cacheTopic)
    }

    /**
     * Layout role (kind 10). The measurer is held in snapshot state with structural equality, so
     * storing a measurer equal to the current one is not treated as a change by readers of
     * getLazyValue.
     */
    constructor(node: Node, measurer: LayoutMeasurer) {
        kind = 10
        first = node
        val state = mutableStateOf(measurer, structuralEqualityPolicy())
        second = state
    }

    /**
     * Image role (kind 2). first is the Loader, and second is the HardwareCheck that
     * resolveRequest and fallbackFromHardware consult.
     */
    constructor(loader: Loader) {
        kind = 2
        first =
            loader
        val sdk = Build.VERSION.SDK_INT
        // HardwareFlags.forceDisabled takes precedence and gives FixedHardwareCheck(false).
        // Otherwise SDK 26 and 27 get LimitedHardwareCheck, and every other level gets
        // FixedHardwareCheck(true). For example, SDK 28 with the flag off gets
        // FixedHardwareCheck(true).
        val check: HardwareCheck = if (HardwareFlags.forceDisabled) {
            FixedHardwareCheck(false)
        } else {
            if (sdk != 26 && sdk != 27) {
                FixedHardwareCheck(true)
            } else {
                LimitedHardwareCheck()
            }
        }
        second = check
    }

    /**
     * Input role (kind 0). first is the view, and second is a lazy InputMethodManager that
     * getInputMethodManager reads.
     */
    constructor(view: View) {
        kind = 0
        first =
            view
        // LazyThreadSafetyMode.NONE adds no locking, so the initializer can run more than once if
        // several threads read the value for the first time together.
        val manager = lazy(
            LazyThreadSafetyMode.NONE,
            InitFunction(this, 23)
        )
        second = manager
        // On SDK 30 and above, a KeyboardController is created and given the view. The controller
        // is not stored in either slot.
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController(view, 13).view = view
        }
    }

    /**
     * Builds default state for several container roles. Both slots are cleared first, then filled
     * according to kind. Any kind not listed gets two SortedNodeSets, which is what addNode,
     * isNodeTracked and hasNodes cast to.
     */
    constructor(kind: Int) {
        this.kind = kind
        first = null
        second = null
        when (kind) {
            // Kind 27 gets an empty JSONObject in first and a bare Any in second. refresh reads
            // second only as a String, so it returns at once until a String is stored there.
            27 -> {
                second = Any()
                first = JSONObject()
            }
            29 -> {
                first =
                    FactoryHolder(0.toByte(), 15)
                second = GlyphCache()
            }
            // Kind 13 gets a growable array with room for 16 references in first and a
            // ReferenceQueue in second.
            13 -> {
                first = GrowableArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            // Kind 12 fills only first, with a growable node array of capacity 16; second stays
            // null.
            12 -> {
                first =
                    GrowableArray(arrayOfNulls<Node>(16))
            }
            // Kind 21 gets two insertion-ordered maps, so iterating either map follows the order
            // in which entries were added.
            21 -> {
                first =
                    LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            // Kind 28 gets two empty Rect instances.
            28 -> {
                first = Rect()
                second = Rect()
            }
            else -> {
                // In the node-tracking role, first receives a node only when affectsLookahead is
                // true, while second can receive every node.
                first = SortedNodeSet(1)
                second = SortedNodeSet(1)
            }
        }
    }

    /**
     * Lazy-list slot role (kind 8). first is the content-type factory used by areCompatible and
     * retainSlots. second is the per-type count map, which retainSlots empties and refills on
     * every call.
     */
    constructor(factory: ItemContentFactory) {
        kind = 8
        first =
            factory
        second = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Insets bounds role (kind 7). Both platform bounds are converted to compat insets once, here,
     * and toString prints them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 7
        first =
            InsetsValue.toCompatInsets(bounds.lowerBound)
        second =
            InsetsValue.toCompatInsets(bounds.upperBound)
    }

    /**
     * Kind 25 pairs the controller with a ControllerCallback of variant 1. requestUserInput sends
     * every kind other than 18 to drag.
     */
    constructor(controller: ScrollController, marker: Byte) {
        kind = 25
        second = controller
        first =
            ControllerCallback(controller, 1)
    }

    /**
     * Kind 18 pairs the controller with a ControllerCallback of variant 0. This is the only kind
     * for which requestUserInput takes the scroll branch.
     */
    constructor(controller: ScrollController) {
        kind = 18
        second = controller
        first =
            ControllerCallback(controller, 0)
    }

    companion object {
        /**
         * Delivers position callbacks to every positioned modifier of [node] and its children.
         */
        @JvmStatic
        fun dispatchPositioned(node: Node) {
            val layoutState = node.layoutState
            val stage = layoutState.stage
            var index = 0
            // Callbacks run only when the layout stage equals 5, no layout or measure is pending,
            // and the node is active and placed. Otherwise this node's modifiers are skipped, but
            // its flag is still cleared and its children are still visited.
            if (stage == 5 && !layoutState.layoutPending && !layoutState.measurePending && !node.isDeactivated && node.isPlaced()) {
                val head = node.nodes.head as ModifierNode
                var modifier: ModifierNode? = head
                // Bit 0x100 in aggregateMask means some modifier from this point on carries that
                // kind. A clear bit on the head therefore skips the whole chain.
                if ((head.aggregateMask and 0x100) != 0) {
                    while (modifier != null) {
                        // Only modifiers whose own kindMask has the bit are processed. Others are
                        // passed over while the aggregate bit says more may follow.
                        if ((modifier.kindMask and 0x100) != 0) {
                            var current: ModifierNode? = modifier
                            var stack: GrowableArray<ModifierNode>? = null
                            // Depth-first walk through delegation. A PositionAwareNode gets its
                            // callback with the coordinator required for the same bit. A
                            // DelegatingNode is expanded into those of its delegates that carry
                            // the bit.
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindMask and 0x100) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 0x100) != 0) {
                                            // A single matching delegate replaces current
                                            // directly, so no stack is allocated. From the second
                                            // match on, the first match and every later one are
                                            // pushed. The stack is created with capacity 16 on
                                            // first use.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, the loop restarts on that delegate.
                                    // With none or several, the next node comes from
                                    // NodeUtils.pop, which is handed the stack even when none was
                                    // created.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack)
                            }
                        }
                        // Stops as soon as no later modifier has the bit, so the rest of the chain
                        // is not visited.
                        if ((modifier.aggregateMask and 0x100) == 0) {
                            break
                        }
                        modifier = modifier.child
                    }
                }
            }
            // Cleared for every node this recursion reaches, whether or not callbacks ran.
            node.positionedDirty = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                // Recurses once per child in order, so call depth grows with the depth of the node
                // tree. The size > 0 guard keeps the do-while from reading an empty array.
                do {
                    dispatchPositioned(content[index] as Node)
                } while (++index < size)
            }
        }
    }

    /**
     * Moves forward to the first boundary that sits on a non-whitespace character. Example: for
     * text ab  cd with boundaries 0, 2, 4, 6 and offset 0, following gives 2, which is a space;
     * following again gives 4, which is c, so 4 is returned. A boundary at the end of the text
     * gives -1, because no segment starts there.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var pos = offset
        while (true) {
            val breaker = second as WordBreaker
            // checkOffset runs on every step, each time before the iterator moves from pos.
            breaker.checkOffset(pos)
            pos = (breaker.iterator as BreakIterator).following(pos)
            if (pos == -1) {
                return -1
            }
            val text = first as CharSequence
            if (pos == text.length) {
                break
            }
            if (!Character.isWhitespace(text[pos])) {
                return pos
            }
        }
        return -1
    }

    /**
     * Kind 14 finishes a network-location request. Every other kind acts as the forwarder built by
     * dispatch: it passes the response to its listener and then stores it in the owning holder's
     * cache.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: HttpResponse?, request: RequestParams?) {
        when (kind) {
            14 -> {
                // Only a RequestData is removed from the queue and tagged later. Any other request
                // type is handled with requestData null.
                val isRequestData = request is RequestData
                var error: Exception? = null
                val requestData = if (isRequestData) request as RequestData else null
                val owner = first as CallbackHolder?
                if (owner != null && requestData != null) {
                    // The finished request leaves the owner's pending list under the queue's lock,
                    // so it is no longer in the list when its result is delivered.
                    val queue = owner.target as RequestQueue
                    synchronized(queue.lock) {
                        (queue.requests as LinkedList<Any?>).remove(requestData)
                    }
                }
                // status is the failure code passed to notifyFailure. It is the response's own
                // errorCode when non-zero, -98 when a 0 response produced no parsed result, and
                // -99 when no response arrived.
                var status: Int
                if (response != null) {
                    error = response.error
                    status = response.errorCode
                    if (status == 0) {
                        val parser = LocationResponseParser()
                        try {
                            val bytes = response.body
                            // An empty or missing body only logs a warning and leaves
                            // locationExtra null, which leads to status -98.
                            if (bytes != null && bytes.size > 0) {
                                // One specific channel value routes the bytes through bg.a and
                                // parseResponse. Every other channel decodes them as a protocol
                                // message built with the codec's version and the PB format type.
                                if (SdkConfig.channel.equals("WANXIANG")) {
                                    parser.locationExtra = LocationResponseParser.parseResponse(bg.a(bytes))
                                } else {
                                    val codec = ProtocolCodec.getInstance()
                                    val message =
                                        com.autonavi.aps.protocol.aps.response.model.b.a_2()
                                    message.a(Version.fromString(codec.version))
                                    message.b().a(FormatType.PB.toString())
                                    message.a(bytes)
                                    parser.locationExtra =
                                        LocationResponseParser.parseResponseModel(
                                            codec.parser.a(message).e()
                                        )
                                }
                            } else {
                                MapsSupport.logWarning(
                                    "LocationResponseV59",
                                    "response is null"
                                )
                            }
                        } catch (e: Exception) {
                            // Parsing errors are logged and swallowed. The null result then takes
                            // the -98 failure path.
                            MapsSupport.logErrorCause(
                                e,
                                "LocationResponseV59",
                                "Failed to parse PB response"
                            )
                        }
                        val result = parser.locationExtra
                        if (result != null) {
                            // A non-empty session id from the request is copied onto the result as
                            // its trace id.
                            if (requestData != null && !StringUtils.isEmpty(requestData.sessionId)) {
                                result.traceId = requestData.sessionId
                            }
                            Counters.instance.increment("nlls")
                            val locator = second as NetworkLocator
                            // The handler is checked and used under the locator's read lock.
                            // handleMessage sets its engine's locator handler to null under the
                            // write lock, so a send either finishes first or sees null, in which
                            // case the result is dropped.
                            locator.handlerLock.readLock().lock()
                            try {
                                if (locator.handler != null) {
                                    // Message 3 carries both the request and the parser, so the
                                    // receiver gets the parsed result together with the request it
                                    // answers.
                                    locator.handler!!.sendWithObject(
                                        3,
                                        arrayOf<Any?>(requestData, parser)
                                    )
                                }
                            } finally {
                                locator.handlerLock.readLock().unlock()
                            }
                            // Success returns here. notifyFailure below runs only for the three
                            // failure statuses.
                            return
                        }
                        status = -98
                    }
                } else {
                    status = -99
                }
                notifyFailure(error, status, requestData)
                return
            }
            else -> {
                (first as ResponseListener).onResponse(response, request)
                // The listener is called before storing. Only errorCode 0 responses are stored,
                // and only while the owning cache is enabled; a null response is passed on but
                // never cached.
                if (response != null && response.errorCode == 0) {
                    // second is the caching holder that created this forwarder, and its first slot
                    // is the ResponseCache.
                    val cache = (second as TaggedHolder).first as ResponseCache
                    if (cache.enabled) {
                        cache.store(response, request)
                    }
                }
                return
            }
        }
    }

    /**
     * Two slots are compatible only when the factory reports equal content types, compared with
     * ==, so two null types also match.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as ItemContentFactory
        return factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
    }

    /**
     * Cancellation goes straight to the delegate, and the cache is left as it is.
     */
    override fun cancelRequest(request: RequestParams?) {
        (second as HttpClient).cancelRequest(request)
    }

    /**
     * Scheduler message handling. what selects the action, and arg1 carries a period for messages
     * 2 and 4. arg2 is read only by message 2, obj is never read, and any other what value does
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(obj: Any?, what: Int, arg1: Int, arg2: Int) {
        var mode = 0
        when (what) {
            // Full shutdown. The scheduler, engine, locator, batcher, cache, pending requests,
            // scanner and sensors are released in turn, and the worker thread in first is stopped
            // last.
            1 -> {
                MapsSupport.logInfo(
                    "nlsche",
                    "nl destroy"
                )
                val hub = EventHubs.main
                hub.unsubscribe((second as LocationScheduler).observer)
                // Timeout, delay and retry tasks are holders whose first is the Runnable and whose
                // second is the holder that posted it. Cancelling one means calling removeCallback
                // on that posting holder.
                val timeoutTask = (second as LocationScheduler).timeout.task as TaggedHolder
                (timeoutTask.second as TaggedHolder).removeCallback(timeoutTask.first as Runnable)
                val engine = (second as LocationScheduler).engine
                // The engine's state flags are reset before its retry, scan and expire callbacks
                // are removed.
                engine.running = false
                engine.requested = false
                engine.waiting = false
                val engineHandler = engine.handler
                if (engineHandler != null) {
                    engineHandler.removeCallback(engine.retryTask)
                    engine.handler!!.removeCallback(engine.scanTask)
                    engine.handler!!.removeCallback(engine.expireTask)
                }
                engine.pendingRequests.clear()
                val delayTask = engine.delay.task as TaggedHolder
                (delayTask.second as TaggedHolder).removeCallback(delayTask.first as Runnable)
                engine.stopUpdates()
                // The handler is set to null under the write lock, so readers see either the old
                // handler or null. Its queued work is cleared after the lock is released.
                engine.handlerLock.writeLock().lock()
                val oldHandler = engine.handler
                engine.handler = null
                engine.handlerLock.writeLock().unlock()
                if (oldHandler != null) {
                    oldHandler.clearCallbacks()
                }
                val locator = engine.locator
                // Same swap for the locator. The rest of the locator shutdown runs only when a
                // handler was present, so a second shutdown skips it.
                locator.handlerLock.writeLock().lock()
                val locatorHandler = locator.handler
                locator.handler = null
                locator.handlerLock.writeLock().unlock()
                if (locatorHandler != null) {
                    hub.unsubscribe(
                        NetworkLocator.stateObserver
                    )
                    locatorHandler.clearCallbacks()
                    val retryTask = locator.retry.task as TaggedHolder
                    (retryTask.second as TaggedHolder).removeCallback(retryTask.first as Runnable)
                    val batcher = locator.batcher
                    val flushTask = batcher.flushTask
                    // The flush task runs once directly, so buffered items are handled. Its
                    // pending posts are then removed, and the batcher is emptied and marked
                    // closed.
                    flushTask.run()
                    val batchHandler = batcher.handler
                    if (batchHandler != null) {
                        batchHandler.removeCallback(flushTask)
                    }
                    batcher.items.clear()
                    batcher.closed = true
                    val cache = locator.cache
                    if (cache != null) {
                        // Cache entries, count and dirty flag are reset under the cache's own
                        // monitor.
                        synchronized(cache) {
                            cache.entries.clear()
                            cache.count = 0
                            cache.dirty = false
                        }
                    }
                    val pending = locator.pending
                    // Each pending request is cancelled on the shared HTTP client under the list's
                    // lock before the list is cleared.
                    synchronized(pending.lock) {
                        for (request in pending.requests as LinkedList<RequestData>) {
                            Components.httpClient().cancelRequest(request)
                        }
                        (pending.requests as LinkedList<Any?>).clear()
                    }
                    val scanner = locator.scanner
                    if (scanner != null) {
                        // The scanner's callback, request and job are released under the scanner's
                        // monitor. The job is cancelled before its field is cleared.
                        synchronized(scanner) {
                            scanner.callback = null
                            scanner.request = null
                            val job = scanner.job as Cancellable?
                            if (job != null) {
                                job.cancel()
                                scanner.job = null
                            }
                        }
                    }
                    val scanService = Components.scanServiceProvider.get()
                    val listener = locator.scanListener
                    (scanService as ScanService).removeListener(listener)
                }
                // Errors while quitting the sensor thread are logged and do not stop the rest of
                // the shutdown. running is cleared either way.
                val sensorManager = FpsSensorManager.getInstance()
                sensorManager.unregisterSensors()
                try {
                    val thread = sensorManager.thread
                    if (thread != null) {
                        thread.quit()
                    }
                    if (sensorManager.handler != null) {
                        sensorManager.handler = null
                    }
                } catch (e: Exception) {
                    MapsSupport.logErrorException("FpsSensorFeatureManager", e)
                }
                sensorManager.running = false
                MapsSupport.logInfo(
                    "FpsSensorFeatureManager",
                    "fps sensor stop"
                )
                // A null worker is allowed and simply skipped.
                val worker = first as WorkerThread?
                worker?.stop()
            }
            // Sets a new period. The timeout task is cancelled either way. A period below 86400000
            // restarts the timer, clears pending work and requests again; any other value cancels
            // the engine. For example, arg1 5000 with arg2 1 and the filter off gives request(1,
            // true), while with the filter on it gives request(0, true).
            2 -> {
                val timeoutTask = (second as LocationScheduler).timeout.task as TaggedHolder
                (timeoutTask.second as TaggedHolder).removeCallback(timeoutTask.first as Runnable)
                val scheduler = second as LocationScheduler
                val previousPeriod = scheduler.period
                scheduler.period = arg1
                if (arg1 < 86400000) {
                    val useFps: Boolean = arg2 == 1
                    if (useFps) {
                        if (!(scheduler.settings.filter as FilterConfig).isEnabledNow()) {
                            mode = 1
                        }
                    }
                    LocationScheduler.restartTimer(second as LocationScheduler)
                    LocationScheduler.clearPending(second as LocationScheduler)
                    (second as LocationScheduler).engine.request(mode, useFps)
                    MapsSupport.logInfo(
                        "nlsche",
                        "requestFPSLocation mPeriod=" + (second as LocationScheduler).period
                    )
                } else {
                    scheduler.engine.cancel()
                    MapsSupport.logInfo("nlsche", "remove mPeriod=" + (second as LocationScheduler).period)
                }
            }
            3 -> {
                // Requests again with mode 0 and no fps, but only while requests are pending.
                if ((second as LocationScheduler).pendingCount() > 0) {
                    LocationScheduler.restartTimer(second as LocationScheduler)
                    (second as LocationScheduler).engine.request(0, false)
                }
            }
            // Stores a new period without requesting. Pending work is cleared first, and a period
            // of 86400000 or more also cancels the engine. Unlike message 2, the timeout task is
            // left in place.
            4 -> {
                LocationScheduler.clearPending(second as LocationScheduler)
                val scheduler = second as LocationScheduler
                scheduler.period = arg1
                if (arg1 >= 86400000) {
                    scheduler.engine.cancel()
                    MapsSupport.logInfo("nlsche", "remove mPeriod=" + (second as LocationScheduler).period)
                }
            }
            5 -> {
                (second as LocationScheduler).refresh()
            }
        }
    }

    /**
     * Moves backward to the nearest boundary whose previous character is not whitespace. Example:
     * for ab  cd with offset 6, preceding gives 4 and text[3] is a space; preceding again gives 2
     * and text[1] is b, so 2 is returned. Reaching 0 returns -1.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var pos = offset
        do {
            val breaker = second as WordBreaker
            breaker.checkOffset(pos)
            pos = (breaker.iterator as BreakIterator).preceding(pos)
            if (pos == -1 || pos == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[pos - 1]))
        return pos
    }

    /**
     * Null until handleEmoji has added at least one span; null therefore means no span was added.
     */
    override fun getResult(): Any? {
        return first as SpannableResult?
    }

    /**
     * Matches with flag bit 4 set get no span, and every call returns true. The result is created
     * on the first span: a Spannable input is wrapped as it is, anything else is copied into a
     * SpannableString. Later spans go onto that same result over start to end.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, match: EmojiMatch): Boolean {
        if ((match.flags and 4) > 0) {
            return true
        }
        if ((first as SpannableResult?) == null) {
            first =
                SpannableResult(
                    if (sequence is Spannable) sequence else SpannableString(
                        sequence
                    )
                )
        }
        val span = EmojiSpanImpl(match)
        (first as SpannableResult).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Moves backward to the nearest boundary that starts on a non-whitespace character. Example:
     * for ab  cd from offset 4, preceding gives 2, which is a space; preceding again gives 0,
     * which is a, so 0 is returned. It returns -1 when no earlier boundary exists.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var pos = offset
        do {
            val breaker = second as WordBreaker
            breaker.checkOffset(pos)
            pos = (breaker.iterator as BreakIterator).preceding(pos)
            if (pos == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[pos]))
        return pos
    }

    /**
     * Moves forward to the nearest boundary whose previous character is not whitespace. Example:
     * for ab  cd from offset 2, following gives 4 and text[3] is a space; following again gives 6
     * and text[5] is d, so 6 is returned.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var pos = offset
        do {
            val breaker = second as WordBreaker
            breaker.checkOffset(pos)
            pos = (breaker.iterator as BreakIterator).following(pos)
            if (pos == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[pos - 1]))
        return pos
    }

    /**
     * Cancel action for kind 6, built at the end of accept with the client in first and the
     * listener key in second. It asks the client to remove that listener; a RemoteException is
     * swallowed, so cancel never rethrows it.
     */
    override fun cancel() {
        val client = first as LocationClient
        val key = second as ListenerKey
        try {
            client.removeListener(key, true, TaskSource())
        } catch (e: RemoteException) {
        }
    }

    /**
     * Keeps at most 7 slot ids per content type and removes the rest from slotIds in iteration
     * order. Example: nine ids of one type keep the first seven and drop the last two, while ids
     * of another type are counted separately.
     */
    @Suppress("UNCHECKED_CAST")
    override fun retainSlots(slotIds: SlotIds) {
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slot = iterator.next()
            val type = (first as ItemContentFactory).getContentType(slot)
            val stored = counts[type]
            var count: Int = stored ?: 0
            if (count == 7) {
                iterator.remove()
            } else {
                count++
                counts[type] = count
            }
        }
    }

    /**
     * Returns only after taking and releasing the monitor of second, so it waits for any thread
     * currently inside a block synchronized on that object. A null second throws.
     */
    fun syncBarrier() {
        synchronized(second!!) {
        }
    }

    /**
     * Asynchronous cache-through path. A null request or listener does nothing, so no callback
     * ever arrives. A cache hit calls the listener on the caller's thread before dispatch returns.
     * A miss goes out through a kind 23 forwarder that caches a successful response when it
     * arrives.
     */
    fun dispatch(
        request: RequestParams?,
        listener: ResponseListener?,
        usePost: Boolean
    ) {
        if (request != null && listener != null) {
            val cache = first as ResponseCache
            if (cache.enabled) {
                val cached = cache.lookup(request)
                if (cached != null) {
                    listener.onResponse(cached, request)
                    return
                }
            }
            val forwarder = TaggedHolder(23, this, listener, false)
            val client = second as HttpClient
            if (usePost) {
                client.post(request, forwarder)
            } else {
                client.get(request, forwarder)
            }
        }
    }

    /**
     * Reports a failed network-location request. detail joins status and error text with *, so
     * status -99 with no error gives -99*null. A present record gets result status 5 and that
     * detail. The locator reports error 100209 and gets message 2 with the request, but only while
     * its handler is non-null under the read lock.
     */
    fun notifyFailure(
        error: Exception?,
        status: Int,
        requestData: RequestData?
    ) {
        Counters.instance.increment("nllf")
        val detail =
            StringBuilder().append(status).append("*").append(if (error != null) error.toString() else "null")
                .toString()
        if (requestData != null) {
            val record = requestData.record
            if (record != null) {
                val result = record.result
                result.status = 5
                result.detail = detail
            }
        }

        val locator = second as NetworkLocator
        locator.handlerLock.readLock().lock()
        try {
            if (locator.handler != null) {
                locator.reportError(100209)
                locator.handler!!.sendWithObject(2, requestData)
            }
        } finally {
            locator.handlerLock.readLock().unlock()
        }
    }

    /**
     * With affectsLookahead, the node goes into both sets. Otherwise it goes only into second, and
     * only if first lacks it. Example: a node added with true and later with false stays in both
     * sets, and the second call changes nothing.
     */
    fun addNode(
        node: Node,
        affectsLookahead: Boolean
    ) {
        val secondSet = second as SortedNodeSet
        val firstSet = first as SortedNodeSet
        if (affectsLookahead) {
            firstSet.add(node)
            secondSet.add(node)
        } else if (!firstSet.contains(node)) {
            secondSet.add(node)
        }
    }

    /**
     * With affectsLookahead, only first is consulted. Otherwise a node in either set counts as
     * tracked.
     */
    fun isNodeTracked(node: Node, affectsLookahead: Boolean): Boolean {
        val tracked = (first as SortedNodeSet).contains(node)
        return if (affectsLookahead) tracked else tracked || (second as SortedNodeSet).contains(
            node
        )
    }

    /**
     * Runs the drag scope at user-input priority. Kind 18 goes through scroll with block variant
     * 0, and every other kind through drag with variant 1. Any result other than
     * COROUTINE_SUSPENDED is replaced by Unit.
     */
    fun requestUserInput(scope: DragScope, continuation: Continuation<Any?>): Any? {
        when (kind) {
            18 -> {
                val priority = InputPriority.UserInput
                val block = ScrollBlock(this, scope, null, 0)
                val result = (second as ScrollController).scroll(priority, block, continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                val priority = InputPriority.UserInput
                val block = ScrollBlock(this, scope, null, 1)
                val result = (second as ScrollController).drag(priority, block, continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }

    /**
     * Requests a current location by one of three paths, tried in order. The first is a listener
     * request when the service lists location_updates_with_callback at version 1 or more. The
     * second is a get_current_location call at version 2 or more. Otherwise a location request
     * built from the same settings registers an UpdateCallback for source. first holds the current
     * request and second an optional cancel holder.
     */
    override fun accept(o: Any?, o1: Any?) {
        val source = o1 as TaskSource
        val client = o as LocationClient
        val currentRequest = first as CurrentLocationRequest
        val cancelHolder = second as CallbackHolder?
        val features = client.availableFeatures()
        if (features != null) {
            var index = 0
            var feature: Feature?
            while (true) {
                // Linear search for the first feature with that name. feature ends as null when
                // none matches, and a match with too low a version falls through to the next path.
                if (index >= features.size) {
                    feature = null
                    break
                }
                feature = features[index]
                if ("location_updates_with_callback" == feature.name) {
                    break
                }
                index++
            }
            if (feature != null && feature.version >= 1L) {
                val service =
                    client.service() as LocationService
                val callback =
                    TaskCallback(
                        source
                    )
                val listenerRequest =
                    ListenerRequest(
                        4,
                        null,
                        callback,
                        null,
                        null
                    )
                val parcel = Parcel.obtain()
                // The parcel carries the interface token, the current request and a
                // ListenerRequest wrapping a TaskCallback for source. The reply carries the cancel
                // token binder.
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.write(
                    parcel,
                    currentRequest
                )
                ParcelWriter.write(
                    parcel,
                    listenerRequest
                )
                val reply = service.transactForReply(parcel, 92)
                // A binder from this process is used through its local interface, and one from
                // another process is wrapped in a BinderProxy with the cancel token descriptor. No
                // binder gives a null token.
                val binder: IBinder? = reply.readStrongBinder()
                val token: CancelToken?
                token = if (binder == null) {
                    null
                } else {
                    val local: IInterface? = binder.queryLocalInterface(
                        "com.google.android.gms.common.internal.ICancelToken"
                    )
                    if (local is CancelToken) {
                        local
                    } else {
                        BinderProxy(
                            binder,
                            "com.google.android.gms.common.internal.ICancelToken",
                            1
                        )
                    }
                }
                // The reply is recycled only after its binder has been read.
                reply.recycle()
                // Without a cancel holder, the token is not stored, so the request cannot be
                // cancelled through it.
                cancelHolder?.setCancelAction(
                    TokenCancelAction(
                        token,
                        1
                    )
                )
                return
            }
        }
        val currentFeatures = client.availableFeatures()
        if (currentFeatures != null) {
            var index = 0
            var feature: Feature?
            while (true) {
                if (index >= currentFeatures.size) {
                    feature = null
                    break
                }
                feature = currentFeatures[index]
                if ("get_current_location" == feature.name) {
                    break
                }
                index++
            }
            if (feature != null && feature.version >= 2L) {
                val service =
                    client.service() as LocationService
                val callback =
                    TaskCallback(
                        source
                    )
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.write(
                    parcel,
                    currentRequest
                )
                // This path writes the TaskCallback as a raw binder after the request, rather than
                // wrapping it in a ListenerRequest.
                parcel.writeStrongBinder(callback)
                val reply = service.transactForReply(parcel, 87)
                val binder: IBinder? = reply.readStrongBinder()
                val token: CancelToken?
                token = if (binder == null) {
                    null
                } else {
                    val local: IInterface? = binder.queryLocalInterface(
                        "com.google.android.gms.common.internal.ICancelToken"
                    )
                    if (local is CancelToken) {
                        local
                    } else {
                        BinderProxy(
                            binder,
                            "com.google.android.gms.common.internal.ICancelToken",
                            1
                        )
                    }
                }
                reply.recycle()
                cancelHolder?.setCancelAction(
                    TokenCancelAction(
                        token,
                        0
                    )
                )
                return
            }
        }
        // From here on, results arrive through a listener that the client registers under the
        // holder's key.
        val updateCallback =
            UpdateCallback(
                client,
                source
            )
        val holder =
            ListenerHolder(
                updateCallback
            )
        val key = holder.key as ListenerKey
        val removal = TaggedHolder(5, holder, source)
        val completion =
            TaskSource()
        // The builder copies the current request's priority and starts with interval 0 and minimum
        // update interval 0.
        val builder =
            RequestBuilder(
                currentRequest.priority,
                0L
            )
        builder.minUpdateInterval = 0L
        val duration = currentRequest.durationMillis
        // A non-positive duration fails here with this message, before any listener is registered.
        Checks.require(
            "durationMillis must be greater than 0",
            duration > 0L
        )
        builder.durationMillis = duration
        builder.setMaxUpdateAge(currentRequest.maxUpdateAge)
        builder.setGranularity(currentRequest.granularity)
        builder.bypass = currentRequest.bypass
        val throttle = currentRequest.throttleBehavior
        var shownThrottle: Int
        val validThrottle: Boolean
        // Throttle values 0, 1 and 2 pass. Any other value fails the check with that value in the
        // message; for example, 5 leaves shownThrottle 5 and validThrottle false.
        if (throttle != 0 && throttle != 1) {
            shownThrottle = 2
            if (throttle != 2) {
                shownThrottle = throttle
                validThrottle = false
            } else {
                validThrottle = true
            }
        } else {
            shownThrottle = throttle
            validThrottle = true
        }
        Checks.requireFormat(
            validThrottle,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            shownThrottle
        )
        builder.throttleBehavior = throttle
        // waitForAccurateLocation is always set, whatever the current request holds.
        builder.waitForAccurateLocation = true
        builder.workSource = currentRequest.workSource
        val request: LocationRequest = builder.build()
        val listenerKey = holder.key as ListenerKey
        // The callback feature is looked up again here. useCallback is 1 when it is present at
        // version 1 or more, and 0 when it is absent or the feature list is null.
        val updateFeatures = client.availableFeatures()
        val useCallback: Int
        if (updateFeatures != null) {
            var index = 0
            var feature: Feature?
            while (true) {
                if (index >= updateFeatures.size) {
                    feature = null
                    break
                }
                feature = updateFeatures[index]
                if ("location_updates_with_callback" == feature.name) {
                    break
                }
                index++
            }
            useCallback = if (feature != null && feature.version >= 1L) 1 else 0
        } else {
            useCallback = 0
        }
        // Registration happens under the listener map's lock. Without callback support, an
        // existing transport for the key throws. Otherwise the new transport replaces the existing
        // entry before the remote call is made.
        synchronized(client.listeners) {
            val existing =
                client.listeners[listenerKey] as ListenerTransport?
            if (existing != null && useCallback == 0) {
                throw IllegalStateException()
            }
            val transport =
                ListenerTransport(
                    removal
                )
            client.listeners[listenerKey] =
                transport
            if (useCallback != 0) {
                val service =
                    client.service() as LocationService
                // The tag is the key's tag, then @, then the listener's identity hash; for
                // example, tag loc with hash 1234 gives loc@1234. The existing transport, possibly
                // null, goes into the ListenerRequest.
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                val tag = listenerKey.tag + "@" + identityHashCode
                val listenerRequest =
                    ListenerRequest(
                        2,
                        existing,
                        transport,
                        null,
                        tag
                    )
                val statusCallback =
                    StatusCallback(
                        null,
                        completion
                    )
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.write(
                    parcel,
                    listenerRequest
                )
                ParcelWriter.write(
                    parcel,
                    request
                )
                parcel.writeStrongBinder(statusCallback)
                // One-way transaction, so no reply is read. Progress comes back through the
                // StatusCallback that holds completion.
                service.transactOneWay(
                    parcel,
                    88
                )
            } else {
                val service = client.service() as LocationService
                // The other form wraps the request in a RequestWrapper and sends it inside an
                // UpdateRequest, together with the transport and a ResultCallback over completion.
                val wrapper =
                    RequestWrapper(
                        request,
                        null,
                        false,
                        false,
                        false,
                        false,
                        Long.MAX_VALUE
                    )
                val resultCallback =
                    ResultCallback(
                        completion,
                        transport
                    )
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                val tag = listenerKey.tag + "@" + identityHashCode
                val updateRequest =
                    UpdateRequest(
                        1, wrapper, null, transport, null, resultCallback,
                        tag
                    )
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.write(
                    parcel,
                    updateRequest
                )
                service.transactOneWay(
                    parcel,
                    59
                )
            }
        }
        // Completion of the registration task is forwarded to source by a CompleteListener on the
        // direct executor. flushIfComplete delivers at once if the task had already finished
        // before the listener was queued.
        val task = completion.task
        val onComplete =
            CompleteListener(
                source
            )
        val executor = TaskExecutors.direct
        val completionListener =
            CompletionListener(
                executor,
                onComplete
            )
        task.listenerQueue.enqueue(completionListener)
        task.flushIfComplete()
        // A later cancel removes the listener by key through this kind 6 holder.
        cancelHolder?.setCancelAction(
            TaggedHolder(
                6,
                client,
                key
            )
        )
    }

    /**
     * The first call runs the lazy initializer set up in the view constructor. Only a kind 0
     * instance holds that lazy value.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * Kind 7 prints both insets inside Bounds{lower=… upper=…}. Every other kind uses the default
     * Object string.
     */
    override fun toString(): String {
        when (kind) {
            7 -> {
                return "Bounds{lower=" + (first as InsetsValue) + " upper=" + (second as InsetsValue) + "}"
            }
            else -> return super.toString()
        }
    }

    /**
     * Reads the measurer from snapshot state, so a read inside an observing scope is recorded, and
     * a later change can run that scope again.
     */
    fun getLazyValue(): LayoutMeasurer {
        return (second as MutableValue<*>).value as LayoutMeasurer
    }

    /**
     * True when either set holds a node; false only when both are empty.
     */
    fun hasNodes(): Boolean {
        return !(((second as SortedNodeSet).nodes as NodeSet).isEmpty() && ((first as SortedNodeSet).nodes as NodeSet).isEmpty())
    }

    /**
     * Status 0 posts a TypefaceRunnable with the loaded typeface. Any other status posts a
     * FailureRunnable carrying that status. Either way the font callback in first runs on the
     * handler in second, not on the caller's thread.
     */
    fun postResult(result: FontResult) {
        val status = result.status
        val handler = second as Handler
        val callback = first as FontCallback
        if (status == 0) {
            handler.post(TypefaceRunnable(0, callback, result.typeface))
        } else {
            handler.post(FailureRunnable(status, 0, callback))
        }
    }

    /**
     * Builds decode Options for request at size. The config falls back to ARGB_8888 in two cases:
     * transformations are present and the config is not valid for them, or HARDWARE is requested
     * but allowHardware is false or the check rejects size. RGB_565 needs the request's
     * permission, no transformations, and a config other than ALPHA_8.
     */
    fun resolveRequest(request: ImageRequest, size: ImageSize): Options {
        val context = request.context
        val configKey = ImageRequestKeys.bitmapConfig
        var config = ExtrasAccess.requestExtra(
            request, configKey
        ) as Bitmap.Config
        val rgb565Key = ImageRequestKeys.allowRgb565
        val allowRgb565 = ExtrasAccess.requestExtra(
            request, rgb565Key
        ) as Boolean
        val transformationsKey = ImageRequestKeys.transformations
        val noTransformations =
            (ExtrasAccess.requestExtra(
                request,
                transformationsKey
            ) as List<*>).isEmpty()
        var useRgb565 = false
        val validForTransformations: Int
        if (!noTransformations) {
            val validConfigs = BitmapConfigs.validForTransformations
            validForTransformations = if (
                (ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config) !in validConfigs
            ) 0 else 1
        } else {
            validForTransformations = 1
        }
        // Example: HARDWARE requested with allowHardware true and the check rejecting size gives
        // ARGB_8888. With allowHardware false, the size is never checked.
        val requestedConfig = ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config
        val hardware = Bitmap.Config.HARDWARE
        val validForHardware = if (requestedConfig == hardware &&
            ((ExtrasAccess.requestExtra(
                request,
                configKey
            ) as Bitmap.Config) == hardware &&
                    !(ExtrasAccess.requestExtra(
                        request,
                        ImageRequestKeys.allowHardware
                    ) as Boolean) || !(second as HardwareCheck).isAllowedFor(size))
        ) {
            0
        } else {
            1
        }
        if (validForTransformations == 0 || validForHardware == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        if (allowRgb565 && (ExtrasAccess.requestExtra(
                request,
                transformationsKey
            ) as List<*>).isEmpty() && config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        // On equal keys the request's extras override the defaults, because the right-hand map
        // wins in the plus.
        val map = (request.defaults.extras.values + request.extras.values).toMutableMap()
        if (config != (ExtrasAccess.requestExtra(request, configKey) as Bitmap.Config)) {
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        // Written back only when the decision differs. For example, allowRgb565 true with
        // transformations present is stored as false.
        if (useRgb565 != (ExtrasAccess.requestExtra(request, rgb565Key) as Boolean)) {
            map[rgb565Key] = useRgb565
        }
        val extras = Extras(
            Maps.toImmutable(map)
        )
        // Every other option is copied unchanged from the request.
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val scale = request.scale
        val precision = request.precision
        val diskCacheKey = request.diskCacheKey
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        return Options(
            context,
            size,
            scale,
            precision,
            diskCacheKey,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            extras
        )
    }

    /** removeCallback under the name the GNSS controller calls it by. */
    fun remove(runnable: Runnable) = removeCallback(runnable)

    /** removeMessagesOf under the name the location filter calls it by. */
    fun removeMessages2(what: Int) = removeMessagesOf(what)

    // Convenience methods
    fun postTask(runnable: Runnable) {
        // Every worker helper below uses the same gate. When second is null or its stopped flag is
        // set, nothing is posted, sent or removed, and the call returns silently.
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            (first as WorkerHandler).post(runnable)
        }
    }

    /**
     * Removal is gated too, so once the worker is stopped, callbacks still queued on the handler
     * are not removed by this call.
     */
    fun removeCallback(runnable: Runnable) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            (first as WorkerHandler).removeCallbacks(runnable)
        }
    }

    /**
     * The delay comes first and the runnable second, the reverse of Handler.postDelayed.
     */
    fun postTaskDelayed(delayMillis: Long, runnable: Runnable) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            (first as WorkerHandler).postDelayed(runnable, delayMillis)
        }
    }

    /**
     * As a counting tunnel's settings (first the JSON, second the text last given): reads the text
     * again, as app.config.TunnelConfig.reload does; bad text keeps the settings read before.
     */
    fun refresh() {
        // as? yields null for anything but a String, so a non-String second returns before any
        // parsing.
        val text = second as? String ?: return
        try {
            first = JSONObject(text)
        } catch (e: org.json.JSONException) {
        }
    }

    // The same three under the names the engine's task loop (TaskRunnable) and GNSS controller call.
    fun post(runnable: Runnable) = postTask(runnable)

    /**
     * Alias of removeCallback, with the same stopped gate.
     */
    fun removeCallbacks(runnable: Runnable) = removeCallback(runnable)

    /** removeCallback under the name the sensor sampling calls. */
    fun removeTask(runnable: Runnable) = removeCallback(runnable)

    /**
     * Alias that keeps the delay-first argument order of postTaskDelayed.
     */
    fun postDelayed(delayMillis: Long, runnable: Runnable) = postTaskDelayed(delayMillis, runnable)

    /**
     * Passing null removes every callback and message on that handler, not only those posted
     * through this holder.
     */
    fun clearCallbacks() {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            (first as WorkerHandler).removeCallbacksAndMessages(null)
        }
    }

    /**
     * Removes only queued messages with this what value.
     */
    fun removeMessagesOf(what: Int) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            (first as WorkerHandler).removeMessages(what)
        }
    }

    /**
     * The message comes from the shared pool via Message.obtain. Only what is set, so arg1, arg2
     * and obj keep their defaults.
     */
    fun sendDelayed(what: Int, delayMillis: Long) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            val message = Message.obtain()
            message.what = what
            (first as WorkerHandler).sendMessageDelayed(message, delayMillis)
        }
    }

    /**
     * Immediate send of a message that carries only what.
     */
    fun send(what: Int) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            val message = Message.obtain()
            message.what = what
            (first as WorkerHandler).sendMessage(message)
        }
    }

    /**
     * Sends what together with obj. arg1 and arg2 keep their defaults.
     */
    fun sendWithObject(what: Int, obj: Any?) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            val message = Message.obtain()
            message.what = what
            message.obj = obj
            (first as WorkerHandler).sendMessage(message)
        }
    }

    /**
     * Takes obj first, then what, arg1 and arg2, in a different order from the Message fields it
     * fills.
     */
    fun sendWithArgs(
        obj: Any?,
        what: Int,
        arg1: Int,
        arg2: Int
    ) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            val message = Message.obtain()
            message.what = what
            message.arg1 = arg1
            message.arg2 = arg2
            message.obj = obj
            (first as WorkerHandler).sendMessage(message)
        }
    }

    /**
     * arg2 is always 0 here, and the message is delivered after delayMillis.
     */
    fun sendDelayedWithArgs(
        what: Int,
        arg1: Int,
        obj: Any?,
        delayMillis: Long
    ) {
        val worker = second as CellRequestCallback?
        if (worker != null && !worker.stopped) {
            val message = Message.obtain()
            message.what = what
            message.arg1 = arg1
            message.arg2 = 0
            message.obj = obj
            (first as WorkerHandler).sendMessageDelayed(message, delayMillis)
        }
    }

    /**
     * If [options] ask for a [Bitmap.Config.HARDWARE] config that is not allowed right now, returns a copy of
     * [options] with [Bitmap.Config.ARGB_8888]. Else, returns [options].
     */
    fun fallbackFromHardware(options: Options): Options {
        var extras: Extras = options.extras
        val changed: Int
        val configKey = ImageRequestKeys.bitmapConfig
        // isAllowedNow is consulted only when the options carry HARDWARE. Any other config returns
        // options unchanged without asking the check.
        if ((ExtrasAccess.optionsExtra(
                options, configKey
            ) as Bitmap.Config) ==
            Bitmap.Config.HARDWARE &&
            !(second as HardwareCheck).isAllowedNow()
        ) {
            val map = extras.values.toMutableMap()
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = Extras(
                Maps.toImmutable(map)
            )
            changed = 1
        } else {
            changed = 0
        }
        // A new Options is built only when the config changed. It copies every other field and
        // differs only in its extras.
        return if (changed != 0) {
            val diskCachePolicy = options.diskCachePolicy
            val networkCachePolicy = options.networkCachePolicy
            val context = options.context
            val size = options.size
            val scale = options.scale
            val precision = options.precision
            val diskCacheKey = options.diskCacheKey
            val fileSystem = options.fileSystem
            val memoryCachePolicy = options.memoryCachePolicy
            Options(
                context,
                size,
                scale,
                precision,
                diskCacheKey,
                fileSystem,
                memoryCachePolicy,
                diskCachePolicy,
                networkCachePolicy,
                extras
            )
        } else {
            options
        }
    }
}
