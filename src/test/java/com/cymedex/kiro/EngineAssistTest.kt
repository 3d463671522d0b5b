package com.cymedex.kiro

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ephemeris.EphemerisCallback
import app.ephemeris.EphemerisManager
import app.task2.BackgroundTask
import engine.EngineStandIn
import iod.registry.StringUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CompletableFuture

/** Issue 19's assistance through the engine's own classes: ephemeris, restrictor fences, indoor/outdoor model. */
@RunWith(AndroidJUnit4::class)
class EngineAssistTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = EngineStandIn.start()

    @Before
    fun setUp() {
        System.setProperty("engine.server.url", server.baseUrl())
        initEngine(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        System.clearProperty("engine.server.url")
        server.stop()
    }

    @Test
    fun theLatestEphemerisIsStoredUnderItsName() {
        val file = "ephemeris bytes".toByteArray()
        server.setEphemeris("brdc3500.26n", file)
        val stored = CompletableFuture<List<String>>()
        EphemerisManager.getInstance().register(EphemerisCallback { path, version -> stored.complete(listOf(path, version)) },
            core.AppContext.defaultCallback)
        val (path, version) = stored.await()
        assertEquals("brdc3500.26n", version)
        assertEquals(StringUtils.rootDir + "/gnss/ephemeris/brdc3500.26n", path)
        assertArrayEquals(file, File(path).readBytes())
    }

    @Test
    fun theIndoorOutdoorModelIsFetchedAndStored() {
        val file = "model bytes".toByteArray()
        server.setModel(file)
        BackgroundTask(core.AppContext.defaultCallback).run()
        val model = File(StringUtils.dataDir + "/gnss/model/RF/gnss_cn0_model")
        CompletableFuture.supplyAsync { while (!model.exists() || model.length() < file.size) Thread.sleep(20) }.await()
        assertArrayEquals(file, model.readBytes())
    }
}
