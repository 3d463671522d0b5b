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
import app.extra.AmapLocationExtra
import app.base.LocationControllerBase
import app.coroutine.CoroutineUtils
import app.gps.GpsLocationController
import app.location.provider.AbstractLocationListener
import app.provider.LocatorProvider
import app.task.CloudSettings
import com.amap.location.support.bean.location.AmapLocation
import app.timed.TimedCallback
import app.ephemeris.EphemerisCallback
import app.ephemeris.EphemerisManager
import app.task2.BackgroundTask
import engine.EngineStandIn
import gnss.algo.RestrictorConfig
import iod.registry.StringUtils
import org.json.JSONObject
import java.io.File
import locate.state.LocationState
import app.navigation.GnssService
import app.task.CloudConfigRequester
import cache.CityGridCache
import emoji.SlotHolder
import store.Entry
import store.Recorder
import location.collection.CollectController
import location.collection.CollectConfig
import app.deviceinfo.DeviceInfo
import app.task.TaskRunnable
import java.time.Duration
import java.util.Base64
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowLocationManager
import java.util.concurrent.CompletableFuture

/**
 * The location engine's start in its host, run by `mvn -B test -Pengine`: the engine's server
 * stand-in, its context, the device's cells and access points through Robolectric's shadows, and
 * each job's result printed: a network fix, the assistance, the GNSS controller, the collection.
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
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE)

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
        gnssFixes(app)
        collection(server, app)
        server.stop()
    }

    /**
     * The assistance: the ephemeris fetched and stored by its manager, GNSS fixes inside and outside a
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
        server.setFences("116.39,39.90,116.41,39.92;116.39,39.90,116.41,39.92")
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

    /**
     * The collection: the cloud config fetched and applied (GnssService's "c" section starts the
     * collection), a GNSS fix given through the LocationManager shadow collected with the cells and
     * Wi-Fi scan the collection's own listeners took, the batch that reached the stand-in decoded,
     * and the hot grid fetched for the fix's city and decoded.
     */
    private fun collection(server: EngineStandIn, app: Application) {
        server.setConfig("""{"c": {"cs": 1, "ce": 1, "tr": 1, "upload": {"timeGapOfAutoUpload": 60000, "enableUploadMobile": true}}, "p": 600000}""")
        server.setGrid("3\n110000\n12,34\n" + Base64.getEncoder().encodeToString(byteArrayOf(0, 0, 1, 2, 0, 0, 1, 3)))
        val service = GnssService.getInstance()
        CloudConfigRequester(core.AppContext.defaultCallback).start()
        waitFor { service.engine != null }
        val controller = service.engine!!.first as CollectController
        // The config's parse and the restart it brings happen under the controller's lock.
        waitFor { synchronized(controller) { (controller.registry.config as CollectConfig).enabled && controller.manager.signals?.started == true } }
        println("cloud config section c: " + CloudSettings.instance.getJson("c", null) + "; collection on: " + (controller.registry.config as CollectConfig).enabled)

        // The host's name and the fix's city, which the hot grid's file path and download need,
        // and the host's product id and version, which each uploaded batch's header carries.
        DeviceInfo.appName = "diary"
        DeviceInfo.productId = 0
        DeviceInfo.productVersion = "1.0"
        TaskRunnable("110000", 18).run()
        // The modem reports its cell again (past the 500 ms in which the cell reader drops a report
        // after the one its registration brought) and the GNSS chip a fix; the collection's
        // listeners take them.
        val telephony = app.getSystemService(TelephonyManager::class.java)!!
        Thread.sleep(600)
        shadowOf(telephony).setAllCellInfo(telephony.allCellInfo)
        waitFor { controller.manager.signals!!.cellCollector.cells.isNotEmpty() && controller.manager.signals!!.wifiCollector.scanResults.isNotEmpty() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9093; longitude = 116.3974; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val stored = ((controller.manager.stateHolder!!.first as SlotHolder).slotB as Recorder).pending
        waitFor { stored.isNotEmpty() && CityGridCache.cityGrid != null }
        for (entry in stored) println("collected (record type ${(entry as Entry).type}): " + collected(entry.data))
        // The uploader's tick takes the record into the tunnel, which posts it 20 s later.
        waitFor { server.batches().isNotEmpty() }
        for (batch in server.batches()) println("batch at the stand-in (${batch.size} bytes), its records: " + batchRecords(batch).map(::collected))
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
