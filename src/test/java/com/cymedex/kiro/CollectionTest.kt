package com.cymedex.kiro

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.GnssService
import app.task.CloudConfigRequester
import app.task.CloudSettings
import engine.EngineStandIn
import location.collection.CollectConfig
import location.collection.CollectController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The collection's jobs through the engine's own classes, against the engine's server stand-in. */
@RunWith(AndroidJUnit4::class)
class CollectionTest {
    @Test
    fun cloudConfigIsFetchedAndStartsTheCollection() {
        val server = EngineStandIn.start()
        System.setProperty("engine.server.url", server.baseUrl())
        core.AppContext.init(ApplicationProvider.getApplicationContext<Application>())
        server.setConfig("""{"c": {"cs": 1, "ce": 1}, "p": 60000}""")
        val service = GnssService.getInstance()
        val requester = CloudConfigRequester(core.AppContext.defaultCallback)
        requester.start()
        repeat(300) {
            val controller = service.engine?.first as CollectController?
            if (requester.intervalMillis == 300000L && controller != null && (controller.registry.config as CollectConfig).enabled && controller.manager.stateHolder != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        requester.running = false
        server.stop()
        assertEquals(1, CloudSettings.instance.getJson("c", null)!!.optInt("ce"))
        // "p" is raised to the 5-minute floor.
        assertEquals(300000L, requester.intervalMillis)
        val controller = service.engine!!.first as CollectController
        assertTrue(controller.started && (controller.registry.config as CollectConfig).enabled)
        assertTrue(controller.manager.stateHolder != null)
    }
}
