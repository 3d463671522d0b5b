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
import engine.EngineStandIn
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
        server.stop()
    }

    private fun scan(bssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        SSID = "ap-" + bssid.takeLast(2)
        this.level = level
        frequency = 2437
        timestamp = SystemClock.elapsedRealtime() * 1000
    }
}
