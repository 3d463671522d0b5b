package com.cymedex.kiro

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import engine.EngineStandIn
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import com.google.flatbuffers.Table
import org.robolectric.shadows.ShadowSystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The result, waited for while the device's clock moves on: Robolectric's clock, by which the
 * engine's work thread runs its delayed tasks (scan and request timeouts), stands still otherwise.
 */
fun <T> CompletableFuture<T>.await(): T {
    repeat(600) {
        if (isDone) return get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    return get(0, TimeUnit.MILLISECONDS)
}

/**
 * The engine tests' host: the engine's server stand-in, `engine.server.url` pointed at it and the
 * engine set up before each test; after it, the setting cleared and the stand-in stopped.
 */
abstract class EngineHost {
    protected val server: EngineStandIn = EngineStandIn.start()

    @Before
    fun startEngine() {
        System.setProperty("engine.server.url", server.baseUrl())
        initEngine(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stopEngine() {
        System.clearProperty("engine.server.url")
        server.stop()
    }
}

/** How many hours the setups so far have moved the clock on: one more each time. */
private var engineHours = 0L

/**
 * The engine's one setup call, for a test: the engine outlives a test while Robolectric's clock
 * starts again for each, so the clock first moves past the times an earlier test left in it (such
 * as when the network-location manager last went online, which it spaces by the device's clock).
 */
fun initEngine(app: Application) {
    ShadowSystemClock.advanceBy(Duration.ofHours(++engineHours))
    core.AppContext.init(app)
    // Robolectric drops the engine threads' pending tasks after each test, among them the scan
    // timeouts of a round a test left open: the network engine's round ends as its stop ends it.
    core.AppContext.locationManager.engine.context?.stop()
}

/** A table of the tunnel's batch (FlatBuffers, as the tunnel task writes it); field i's slot is 4 + 2i. */
private class Tab(buffer: ByteBuffer, position: Int) : Table() {
    init { bb = buffer; bb_pos = position; vtable_start = position - buffer.getInt(position); vtable_size = buffer.getShort(vtable_start).toInt() }
    fun tables(field: Int) = List(__vector_len(__offset(4 + 2 * field))) { Tab(bb, __indirect(__vector(__offset(4 + 2 * field)) + it * 4)) }
    fun bytes(field: Int) = ByteArray(__vector_len(__offset(4 + 2 * field))) { bb.get(__vector(__offset(4 + 2 * field)) + it) }
}

/** The records of a batch that reached the stand-in: its items (field 3), each a record's bytes (field 1). */
fun batchRecords(batch: ByteArray): List<String> {
    val buffer = ByteBuffer.wrap(batch).order(ByteOrder.LITTLE_ENDIAN)
    return Tab(buffer, buffer.getInt(0)).tables(3).map { String(it.bytes(1), Charsets.UTF_8) }
}
