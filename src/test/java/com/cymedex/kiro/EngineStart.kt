package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.extra.AmapLocationExtra
import app.timed.TimedCallback
import app.ephemeris.EphemerisCallback
import app.ephemeris.EphemerisManager
import app.gps.GpsLocationController
import app.task.CloudSettings
import app.task2.BackgroundTask
import com.amap.location.support.bean.location.AmapLocation
import engine.EngineStandIn
import gnss.algo.RestrictorConfig
import iod.registry.StringUtils
import org.json.JSONObject
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE)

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
        core.AppContext.locationManager.requestLocation(object : TimedCallback() {
            override fun onResult(location: AmapLocationExtra?) {
                fix.complete(location)
            }
        }, false, core.AppContext.defaultCallback)
        val location = fix.await()
        println(if (location == null) "no fix" else "network fix: %.6f,%.6f accuracy %.0f m, result type %s"
            .format(location.f, location.g, location.k, location.retype))
        assist(server)
        server.stop()
    }

    /**
     * Issue 19: the ephemeris fetched and stored by its manager, GNSS fixes inside and outside a
     * restrictor fence through the GNSS controller, and the indoor/outdoor model fetched.
     */
    private fun assist(server: EngineStandIn) {
        server.setEphemeris("brdc3500.26n", "ephemeris of day 350".toByteArray())
        val ephemeris = CompletableFuture<String>()
        EphemerisManager.getInstance().register(EphemerisCallback { path, version ->
            ephemeris.complete("ephemeris $version stored at $path (${File(path).length()} bytes)")
        }, core.AppContext.defaultCallback)
        println(ephemeris.await())

        // A GNSS fence around the network fix, whose own fence holds that fix too.
        server.setFences("116.39,116.41,39.90,39.92,116.39,116.41,39.90,39.92")
        CloudSettings.instance.update(JSONObject("{\"restrictor\":{\"enable\":true}}"))
        val controller = GpsLocationController(core.AppContext.defaultCallback)
        val restrictor = RestrictorConfig.getInstance()
        GpsLocationController.handleLocation(controller, gnssFix(39.95, 116.45))
        CompletableFuture.supplyAsync { while (!restrictor.initialized) Thread.sleep(20) }.await()
        GpsLocationController.handleLocation(controller, gnssFix(39.91, 116.40))
        CompletableFuture.supplyAsync { while (restrictor.lastLocation == null) Thread.sleep(20) }.await()
        for (fix in listOf(gnssFix(39.91, 116.40), gnssFix(39.95, 116.45))) {
            GpsLocationController.handleLocation(controller, fix)
            println("GNSS fix %.2f,%.2f %s".format(fix.f, fix.g,
                if (controller.gpsState.lastLocation === fix) "kept" else "dropped by the restrictor fence"))
        }

        server.setModel("indoor/outdoor model".toByteArray())
        BackgroundTask(core.AppContext.defaultCallback).run()
        val model = File(StringUtils.dataDir + "/gnss/model/RF/gnss_cn0_model")
        CompletableFuture.supplyAsync { while (!model.exists()) Thread.sleep(20) }.await()
        println("indoor/outdoor model stored at $model (${model.length()} bytes)")
    }

    private fun gnssFix(lat: Double, lon: Double) = AmapLocation("gps", 0, -999).apply {
        f = lat
        g = lon
        k = 10f
        d_3 = System.currentTimeMillis()
    }

    private fun scan(bssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        SSID = "ap-" + bssid.takeLast(2)
        this.level = level
        frequency = 2437
        timestamp = SystemClock.elapsedRealtime() * 1000
    }
}
