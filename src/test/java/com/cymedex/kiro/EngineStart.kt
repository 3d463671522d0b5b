package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ibeacon.CellInfoReader
import app.extra.AmapLocationExtra
import app.location.GnssMonitor
import app.timed.TimedCallback
import app.navigation.GnssService
import app.task.CloudConfigRequester
import app.task.CloudSettings
import engine.EngineStandIn
import signal.SignalCollector
import location.collection.CollectionCallback
import devicehelper.SystemServices
import com.amap.location.support.bean.location.AmapLocation
import app.location.LocationDispatcher
import cache.CityGridCache
import location.collection.CollectController
import location.collection.CollectConfig
import app.deviceinfo.DeviceInfo
import app.task.TaskRunnable
import android.os.Looper
import java.time.Duration
import java.util.Base64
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
        collection(server, app, wifi)
        server.stop()
    }

    /**
     * Issue 20's jobs: the cloud config fetched and applied (GnssService's "c" section starts the
     * collection), a GNSS fix with its cells and Wi-Fi handed to the collection, the batches that
     * reached the stand-in, and the hot grid fetched for the fix's city and decoded.
     */
    private fun collection(server: EngineStandIn, app: Application, wifi: WifiManager) {
        fun waitFor(done: () -> Boolean) = repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        server.setConfig("""{"c": {"cs": 1, "ce": 1, "tr": 1, "upload": {"timeGapOfAutoUpload": 60000}}, "p": 600000}""")
        server.setGrid("3\n110000\n12,34\n" + Base64.getEncoder().encodeToString(byteArrayOf(0, 0, 1, 2, 0, 0, 1, 3)))
        val service = GnssService.getInstance()
        CloudConfigRequester(core.AppContext.defaultCallback).start()
        waitFor { service.engine != null }
        val controller = service.engine!!.first as CollectController
        waitFor { (controller.registry.config as CollectConfig).enabled && controller.manager.stateHolder != null && controller.manager.tracking }
        println("cloud config section c: " + CloudSettings.instance.getJson("c", null) + "; collection on: " + (controller.registry.config as CollectConfig).enabled)

        // The host's name and the fix's city, which the hot grid's file path and download need.
        DeviceInfo.appName = "diary"
        TaskRunnable("110000", 18).run()
        val collector = SignalCollector()
        collector.started = true
        collector.listener = SignalCollector.Listener(CollectionCallback(controller.manager)::collectLocation)
        collector.wifiCollector.scanResults.addAll(SystemServices.toWifiScanResults(wifi.scanResults))
        collector.cellCollector.cells = CellInfoReader().apply { telephony = app.getSystemService(TelephonyManager::class.java) }.cellList
        val fix = AmapLocation("gps", 0, 0).apply { f = 39.9093; g = 116.3974; k = 5f; d_3 = System.currentTimeMillis() }
        LocationDispatcher(collector).onLocationChanged(fix)
        println("GNSS fix 39.9093,116.3974 collected with %d cells and %d access points".format(collector.cellCollector.cells.size, collector.wifiCollector.scanResults.size))
        waitFor { server.batches().isNotEmpty() && CityGridCache.cityGrid != null }
        for (batch in server.batches()) println("batch at the stand-in: " + String(batch, Charsets.UTF_8))
        println("batches at the stand-in: " + server.batches().size)
        println("hot grid: " + CityGridCache.cityGrid?.let { "city " + it.cityCode + " level " + it.level + " origin " + it.gridX + "," + it.gridY + " cells " + it.cells })
    }

    private fun scan(bssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        SSID = "ap-" + bssid.takeLast(2)
        this.level = level
        frequency = 2437
        timestamp = SystemClock.elapsedRealtime() * 1000
    }
}
