package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.location.Location
import android.net.wifi.ScanResult
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.LocationControllerBase
import app.coroutine.CoroutineUtils
import app.extra.AmapLocationExtra
import app.gps.GpsLocationController
import app.location.provider.AbstractLocationListener
import app.task.CloudSettings
import com.amap.location.support.bean.location.AmapLocation
import devicehelper.SystemServices
import locate.state.LocationState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLocationManager
import java.time.Duration

/** The GNSS controller as the system provider feeds it: its spoofing, drift and timeout stages. */
@RunWith(AndroidJUnit4::class)
class GnssControllerTest {
    private val fixes = ArrayList<AmapLocation>()
    private lateinit var locations: ShadowLocationManager
    private lateinit var controller: GpsLocationController

    @Before
    fun setUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        initEngine(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        CloudSettings.instance.update(JSONObject()
            .put("forgery", JSONObject().put("common", true)).put("nmea_gga", JSONObject().put("enable", true))
            .put("skipIndoorGps", true).put("engnssresetcn", 1))
        locations = shadowOf(SystemServices.getLocationManager()) // the engine keeps the first one it got
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        controller = GpsLocationController(core.AppContext.defaultCallback)
        (controller as LocationControllerBase).locationListener = object : AbstractLocationListener() {
            override fun onLocation(location: AmapLocation) = onLocationChanged(location)
            override fun onLocationChanged(location: AmapLocation) {
                fixes.add(location)
            }
        }
        controller.start()
    }

    @After
    fun tearDown() {
        controller.stop()
        LocationState.indoorState = -1
        LocationState.sceneId = -1
    }

    @Test
    fun fixPassesTheController() {
        fix(39.9087, 116.3975, 10f)
        assertEquals(39.9087, fixes.single().f, 1e-6)
    }

    @Test
    fun fixWhoseGgaHasNoFixIsDropped() {
        fix(39.9087, 116.3975, 40f) // above 30 m the guard listens to the NMEA stream
        fix(39.9087, 116.3975, 41f, "\$GPGGA,120000.00,3954.5220,N,11623.8500,E,0,08,0.9,50.0,M,0.0,M,,")
        assertEquals(1, fixes.size)
        assertEquals(1, CoroutineUtils.getReason())
    }

    @Test
    fun driftJumpIndoorsIsDropped() {
        // Indoors, with an access point in sight and a Wi-Fi network fix 2.6 km from the GNSS fix.
        LocationState.indoorState = 1
        LocationState.indoorConfidence = 90
        shadowOf(SystemServices.getWifiManager()).setScanResults(listOf(ScanResult().apply { BSSID = "00:11:22:33:44:55"; level = -50 }))
        controller.driftGuard.networkCallback.onResult(AmapLocationExtra(AmapLocation(), 0).apply {
            f = 39.9087; g = 116.3975; statusCode = "-1"; sourceType = "7"; d_3 = System.currentTimeMillis()
        })
        fix(39.9200, 116.4200, 10f)
        assertEquals(0, fixes.size)
        assertEquals(5, CoroutineUtils.getReason())
    }

    @Test
    fun gnssTimeoutRestartsTheProvider() {
        LocationState.sceneId = 5
        // No fix for 10 s starts the loss session; its reset task runs after 2 s and again a minute on.
        repeat(8) { idle(10000) }
        assertNotEquals(0L, controller.gpsFilter.resetTask.lastResetTime)
    }

    private fun fix(lat: Double, lon: Double, accuracy: Float, gga: String? = null) {
        val now = System.currentTimeMillis()
        if (gga != null) locations.simulateNmeaMessage(gga, now)
        idle(100)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.accuracy = accuracy; time = now; speed = 1f
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle(1100)
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(300)
    }
}
