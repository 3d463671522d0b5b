package com.cymedex.kiro

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ephemeris.EphemerisCallback
import app.ephemeris.EphemerisManager
import app.gps.GpsLocationController
import app.task.CloudSettings
import app.task2.BackgroundTask
import com.amap.location.support.bean.location.AmapLocation
import devicehelper.SystemServices
import gnss.algo.RestrictorConfig
import iod.registry.StringUtils
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import java.io.File
import java.util.concurrent.CompletableFuture

/** The GNSS assistance through the engine's own classes: ephemeris, restrictor fences, indoor/outdoor model. */
@RunWith(AndroidJUnit4::class)
class EngineAssistTest : EngineHost() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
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
    fun aGnssFixInsideTheRestrictorFenceIsDroppedAndOneOutsideKept() {
        // The engine's own TelephonyManager, fetched when its network manager is built.
        core.AppContext.locationManager
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4117).setCi(26739).build()
        shadowOf(SystemServices.telephonyManager).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).build()))
        server.putCell(460, 0, 4117, 26739, 39.91, 116.40, 500.0)
        // Two corners (longitude, latitude) each: the GNSS fence; the fence the network fix must be in.
        server.setFences("116.39,39.90,116.41,39.92;116.39,39.90,116.41,39.92")
        // The common spoofing checks off, as an earlier test may have left them on: they drop a fix
        // with no satellites, speed or bearing, such as these.
        CloudSettings.instance.update(JSONObject("{\"restrictor\":{\"enable\":true},\"forgery\":{\"common\":false}}"))
        val controller = GpsLocationController(core.AppContext.defaultCallback)
        val restrictor = RestrictorConfig.getInstance()

        // The first fix starts the fence download; the first one inside asks for a network fix.
        GpsLocationController.handleLocation(controller, gnssFix(39.95, 116.45))
        CompletableFuture.supplyAsync { while (!restrictor.initialized) Thread.sleep(20) }.await()
        GpsLocationController.handleLocation(controller, gnssFix(39.91, 116.40))
        CompletableFuture.supplyAsync { while (restrictor.lastLocation == null) Thread.sleep(20) }.await()

        val inside = gnssFix(39.91, 116.40)
        GpsLocationController.handleLocation(controller, inside)
        assertNotSame(inside, controller.gpsState.lastLocation)
        val outside = gnssFix(39.95, 116.45)
        GpsLocationController.handleLocation(controller, outside)
        assertSame(outside, controller.gpsState.lastLocation)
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

    private fun gnssFix(lat: Double, lon: Double) = AmapLocation("gps", 0, -999).apply {
        f = lat
        g = lon
        k = 10f
        d_3 = System.currentTimeMillis()
    }
}
