package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ibeacon.CellInfoReader
import app.base.LocationControllerBase
import app.coroutine.CoroutineUtils
import app.extra.AmapLocationExtra
import app.gps.GpsLocationController
import app.location.provider.AbstractLocationListener
import app.provider.LocatorProvider
import app.task.CloudSettings
import com.amap.location.support.bean.location.AmapLocation
import app.location.GnssMonitor
import app.timed.TimedCallback
import engine.EngineStandIn
import locate.state.LocationState
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowLocationManager
import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * The location engine's start in its host, run by `mvn -B test -Pengine`: the engine's server
 * stand-in, its context, the device's cells and access points through Robolectric's shadows, and a
 * network fix asked of the network-location engine and printed.
 */
@RunWith(AndroidJUnit4::class)
class EngineStart {
    @Test
    fun start() {
        val server = EngineStandIn.start()
        System.setProperty("engine.server.url", server.baseUrl())
        val app: Application = ApplicationProvider.getApplicationContext()
        core.AppContext.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        val telephony = app.getSystemService(TelephonyManager::class.java)
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4117).setCi(26738).build()
        val strength = CellSignalStrengthLteBuilder.newBuilder().setRsrp(-90).build()
        shadowOf(telephony).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).setCellSignalStrength(strength).build()))
        val wifi = app.getSystemService(WifiManager::class.java)!!
        shadowOf(wifi).setScanResults(listOf(scan("00:11:22:33:44:55", -50), scan("00:11:22:33:44:66", -70)))
        server.putCell(460, 0, 4117, 26738, 39.9087, 116.3975, 800.0)
        server.putAccessPoint("00:11:22:33:44:55", 39.9100, 116.4000, 30.0)
        println("cell 460/0 TAC 4117 CI 26738 at 39.9087,116.3975; access point 00:11:22:33:44:55 at 39.9100,116.4000")

        val fix = CompletableFuture<AmapLocationExtra?>()
        val engine = GnssMonitor(CellInfoReader().apply { this.telephony = telephony }, EngineWifi(wifi))
        engine.start()
        engine.attach(object : TimedCallback() {
            override fun onResult(location: AmapLocationExtra?) {
                fix.complete(location)
            }
        }, core.AppContext.defaultCallback)
        engine.worker.sendWithArgs(null, 2, engine.stateCode(), 0)
        val location = fix.await()
        println(if (location == null) "no fix" else "network fix: %.6f,%.6f accuracy %.0f m, result type %s"
            .format(location.f, location.g, location.k, location.retype))
        engine.stop()
        gnssFixes(app)
        server.stop()
    }

    /**
     * The GNSS controller with its filters: the cloud config switches the GGA check, the common
     * spoofing checks, the indoor drift check and the loss reset on; fixes, satellite status and GGA
     * sentences come through the LocationManager shadow, and each fix's outcome is printed.
     */
    private fun gnssFixes(app: Application) {
        CloudSettings.instance.update(JSONObject()
            .put("forgery", JSONObject().put("common", true)).put("nmea_gga", JSONObject().put("enable", true))
            .put("skipIndoorGps", true).put("engnssresetcn", 1))
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val controller = GpsLocationController(core.AppContext.defaultCallback)
        (controller as LocationControllerBase).locationListener = object : AbstractLocationListener() {
            override fun onLocation(location: AmapLocation) = onLocationChanged(location)
            override fun onLocationChanged(location: AmapLocation) =
                println("controller's fix: %.6f,%.6f accuracy %.0f m".format(location.f, location.g, location.k))
        }
        controller.start()
        locations.simulateGnssStatus(GnssStatus.Builder()
            .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 40f, 60f, 120f, true, true, true, false, 0f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35f, 45f, 220f, true, true, true, false, 0f, false, 0f).build())
        idle()
        println("satellites seen by the provider: " + LocatorProvider.instance.satellites?.size)
        // A GGA sentence at 39.9087,116.3975 with fix status 1, then fixes checked against it.
        gnss(locations, 39.9087, 116.3975, 40f, 1, 39.9087, 116.3975, "fix at the GGA position")
        gnss(locations, 39.9187, 116.3975, 40f, 1, 39.9087, 116.3975, "fix 1.1 km from the GGA position")
        gnss(locations, 39.9087, 116.3975, 40f, 0, 39.9087, 116.3975, "fix whose GGA says no fix (status 0)")
        // Indoors by the indoor/outdoor model, a fix far from the Wi-Fi network fix (status -1,
        // source 7) that the drift check's own callback holds is a drift jump.
        LocationState.indoorState = 1
        LocationState.indoorConfidence = 90
        controller.driftGuard.networkCallback.onResult(AmapLocationExtra(AmapLocation(), 0).apply {
            f = 39.9087; g = 116.3975; k = 30f; statusCode = "-1"; sourceType = "7"; d_3 = System.currentTimeMillis()
        })
        gnss(locations, 39.9200, 116.4200, 10f, 1, 39.9200, 116.4200, "fix drifting 2.6 km from the network fix indoors")
        controller.stop()
    }

    private fun gnss(locations: ShadowLocationManager, lat: Double, lon: Double, accuracy: Float, ggaStatus: Int,
                     ggaLat: Double, ggaLon: Double, what: String) {
        val now = System.currentTimeMillis()
        locations.simulateNmeaMessage("\$GPGGA,120000.00,%s,N,%s,E,%d,08,0.9,50.0,M,0.0,M,,"
            .format(nmea(ggaLat), nmea(ggaLon), ggaStatus), now)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.accuracy = accuracy; time = now; speed = 1f
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
        println("$what: " + if (CoroutineUtils.getState() == 1) "dropped (stage ${CoroutineUtils.getReason()})" else "passed")
    }

    private fun nmea(degrees: Double) = "%.4f".format(Math.floor(degrees) * 100 + (degrees - Math.floor(degrees)) * 60)

    /** A second passes (the controller asks for a fix a second) and the engine's worker takes its turn. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Thread.sleep(300)
    }

    private fun scan(bssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        SSID = "ap-" + bssid.takeLast(2)
        this.level = level
        frequency = 2437
        timestamp = SystemClock.elapsedRealtime() * 1000
    }
}
