package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deviceinfo.DeviceInfo
import app.bluetooth.ibeacon.WifiScanner
import app.navigation.GnssService
import app.provider.ScanResultProvider
import app.task.CloudConfigRequester
import app.task.CloudSettings
import app.task.TaskRunnable
import cache.CityGridCache
import devicehelper.SystemServices
import location.collection.CollectConfig
import location.collection.CollectController
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Base64

/** The collection's and upload's jobs through the engine's own classes, against the engine's server stand-in. */
@RunWith(AndroidJUnit4::class)
class CollectionTest : EngineHost() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE)
        server.setConfig("""{"c": {"cs": 1, "ce": 1, "upload": {"timeGapOfAutoUpload": 60000, "enableUploadWifi": true}}, "p": 60000}""")
        shadowOf(SystemServices.getWifiManager()).setScanResults(listOf(ScanResult().apply { BSSID = "00:11:22:33:44:55"; level = -50 }))
    }

    @Test
    fun theCloudConfigStartsTheCollectionAndAGnssFixIsCollectedWithItsCellAndAccessPointAndUploaded() {
        collection()
        assertEquals(1, CloudSettings.instance.getJson("c", null)!!.optInt("ce"))
        // The device is on Wi-Fi, the network the config lets the tunnel upload on; the host's
        // product id and version go in each batch's header.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        DeviceInfo.productId = 0
        DeviceInfo.productVersion = "1.0"
        gnssFix(39.9093)
        waitFor { server.batches().isNotEmpty() }
        DeviceInfo.productId = -1
        assertEquals(Collected(39.9093, 116.3974, 43, 5, listOf("00:11:22:33:44:55 at -50 dBm"), listOf("LTE 4117/26738")),
            collected(batchRecords(server.batches().first()).single()))
    }

    @Test
    fun theHotGridOfTheFixesCityIsFetchedAndDecoded() {
        server.setGrid("3\n110000\n12,34\n" + Base64.getEncoder().encodeToString(byteArrayOf(0, 0, 1, 2)))
        CityGridCache.cityGrid = null
        DeviceInfo.appName = "diary"
        TaskRunnable("110000", 18).run()
        collection()
        gnssFix(39.9094)
        waitFor { CityGridCache.cityGrid != null }
        val grid = CityGridCache.cityGrid!!
        assertEquals(listOf<Any>("110000", 3, 12, 34, setOf(258)), listOf(grid.cityCode, grid.level, grid.gridX, grid.gridY, grid.cells))
    }

    /**
     * The cloud config fetched and applied, and the collection started afresh (its listeners
     * registered with this test's system services); once it tracks, the modem reports its cell and
     * a Wi-Fi scan ends, and the collector holds them.
     */
    private fun collection(): CollectController {
        val requester = CloudConfigRequester(core.AppContext.defaultCallback)
        requester.start()
        waitFor { GnssService.getInstance().engine != null }
        val controller = GnssService.getInstance().engine!!.first as CollectController
        waitFor { synchronized(controller) { (controller.registry.config as CollectConfig).enabled && controller.manager.signals?.started == true } }
        requester.running = false
        val stopped = controller.manager.signals!!.wifiCollector
        controller.restart()
        waitFor { controller.manager.signals?.started == true }
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4117).setCi(26738).build()
        val cells = listOf(CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).build())
        // The report comes past the 500 ms (wall clock) in which the cell reader drops one after its
        // last, such as the one the listener's registration brought; the scan's end is the system's
        // broadcast to the engine's receiver, which Robolectric forgets after the test that
        // registered it while the engine keeps it.
        Thread.sleep(600)
        val stoppedScan = stopped.lastScanTime
        shadowOf(SystemServices.telephonyManager).setAllCellInfo(cells)
        (ScanResultProvider.instance.get() as WifiScanner).receiver.onReceive(app, Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        val signals = controller.manager.signals!!
        waitFor { signals.cellCollector.cells.isNotEmpty() && signals.wifiCollector.scanResults.isNotEmpty() }
        // The manager the restart stopped took its listeners off: the scan reached only the new one.
        assertEquals(stoppedScan, stopped.lastScanTime)
        return controller
    }

    private fun gnssFix(lat: Double) = shadowOf(SystemServices.getLocationManager()).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 116.3974; altitude = 43.0; accuracy = 5f; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}
