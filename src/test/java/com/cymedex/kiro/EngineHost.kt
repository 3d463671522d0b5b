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

/** Waits until [done] holds, up to 300 s of the device's clock, moved on a second at a time (as for [await]). */
fun waitFor(done: () -> Boolean) = repeat(300) {
    if (done()) return
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    Thread.sleep(10)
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

/** A FlatBuffers table as the engine's writers and the tunnel task write it; field i's slot is 4 + 2i (0: absent). */
private class Tab(buffer: ByteBuffer, position: Int) : Table() {
    init { bb = buffer; bb_pos = position; vtable_start = position - buffer.getInt(position); vtable_size = buffer.getShort(vtable_start).toInt() }
    private fun at(field: Int) = __offset(4 + 2 * field)
    fun table(field: Int) = if (at(field) == 0) null else Tab(bb, __indirect(bb_pos + at(field)))
    fun tables(field: Int) = if (at(field) == 0) emptyList() else List(__vector_len(at(field))) { Tab(bb, __indirect(__vector(at(field)) + it * 4)) }
    fun bytes(field: Int) = ByteArray(__vector_len(at(field))) { bb.get(__vector(at(field)) + it) }
    fun byte(field: Int) = if (at(field) == 0) 0 else bb.get(bb_pos + at(field)).toInt()
    fun short(field: Int) = if (at(field) == 0) 0 else bb.getShort(bb_pos + at(field)).toInt()
    fun int(field: Int) = if (at(field) == 0) 0 else bb.getInt(bb_pos + at(field))
    fun long(field: Int) = if (at(field) == 0) 0L else bb.getLong(bb_pos + at(field))
}

private fun root(bytes: ByteArray) = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).let { Tab(it, it.getInt(0)) }

/** The records of a batch that reached the stand-in: its items (field 3), each a record's bytes (field 1). */
fun batchRecords(batch: ByteArray): List<ByteArray> = root(batch).tables(3).map { it.bytes(1) }

/** A collected record (type 2) read back: the fix, its access points (BSSID and dBm) and its cells. */
data class Collected(val latitude: Double, val longitude: Double, val altitude: Int, val accuracy: Int, val accessPoints: List<String>, val cells: List<String>)

/**
 * A record of type 2 from its bytes: a table of the fix (field 0: longitude and latitude in
 * millionths in 2 and 3, altitude in 4, accuracy in 5), the access points (1: a vector in 0 of
 * BSSID 1, dBm 5) and the cells (2: a vector in 2 of the cell's type in 3 and its identity in 4,
 * area code 2, id 3).
 */
fun collected(record: ByteArray): Collected {
    val root = root(record)
    val fix = root.table(0)!!
    return Collected(fix.int(3) / 1e6, fix.int(2) / 1e6, fix.int(4), fix.int(5),
        root.table(1)?.tables(0).orEmpty().map { "%012x".format(it.long(1)).chunked(2).joinToString(":") + " at " + it.short(5) + " dBm" },
        root.table(2)?.tables(2).orEmpty().map { cell ->
            val identity = cell.table(4)!!
            listOf("?", "GSM", "CDMA", "LTE", "WCDMA", "NR")[cell.byte(3)] + " " + identity.int(2) + "/" + identity.int(3)
        })
}
