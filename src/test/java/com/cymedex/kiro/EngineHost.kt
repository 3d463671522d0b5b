package com.cymedex.kiro

import android.app.Application
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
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
}
