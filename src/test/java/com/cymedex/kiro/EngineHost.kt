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

/**
 * The engine's one setup call, for a test class: the engine outlives a class while Robolectric's
 * clock starts again for each, so the clock first moves past the times an earlier class left in it.
 */
fun initEngine(app: Application) {
    ShadowSystemClock.advanceBy(Duration.ofHours(1))
    core.AppContext.init(app)
}
