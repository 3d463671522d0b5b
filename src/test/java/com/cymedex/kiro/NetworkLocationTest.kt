package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.net.wifi.ScanResult
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.extra.AmapLocationExtra
import app.location.parse.ApsRequestBuilder
import app.location.parse.RequestData
import app.provider.TelephonyProvider
import app.timed.TimedCallback
import com.amap.api.col._3sl.PbMessage
import devicehelper.SystemServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import scan.CellInfoHolder
import scan.WifiScanState
import wifi.WifiAccessPoint
import java.util.concurrent.CompletableFuture

/** The network-location request: its body from the cells and access points the engine reads, and a fix asked of the engine's entry point through the server stand-in. */
@RunWith(AndroidJUnit4::class)
class NetworkLocationTest : EngineHost() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun requestBodyCarriesTheReadCellsAndAccessPoints() {
        // The modem's cell and the Wi-Fi scan, on the engine's own TelephonyManager and WifiManager.
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setTac(4117).setCi(26738).setPci(12).build()
        val strength = CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()
        shadowOf(SystemServices.telephonyManager).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).setCellSignalStrength(strength).build()))
        shadowOf(SystemServices.getWifiManager()).setScanResults(listOf(ScanResult().apply {
            BSSID = "00:11:22:33:44:55"; SSID = "ap"; level = -60; frequency = 2412 }))
        // The cells as the engine's cell reader reads them; the access points as its Wi-Fi source
        // reads them and the request's snapshot converts them.
        val state = WifiScanState()
        state.cells = ArrayList(TelephonyProvider.instance.allCellInfo)
        state.wifiList = ArrayList(core.AppContext.providers.networkProvider.scanResults.map { WifiAccessPoint.of(it as CellInfoHolder) })

        val request = PbMessage.parse(ApsRequestBuilder().buildBody(RequestData(state, null, null, null)), ::PbMessage)

        val cell = request.getMessages(2, ::PbMessage).single()
        // LTE, registered: type 3 << 2 | 1.
        assertEquals(listOf<Any>(460, 1, 4117L, 26738, 12, -95, 13), listOf<Any>(cell.getInt(7), cell.getInt(8), cell.getLong(1),
            cell.getInt(6), cell.getInt(9), cell.getInt(10), cell.getInt(5)))
        val accessPoint = request.getMessages(3, ::PbMessage).single()
        assertEquals(listOf<Any>(0x001122334455L, -60, "ap", 2412),
            listOf<Any>(accessPoint.getLong(1), accessPoint.getInt(6), accessPoint.getString(3), accessPoint.getInt(5)))
    }

    @Test
    fun aKnownCellGivesItsFixAndAnUnknownOneNone() {
        server.putCell(460, 0, 4117, 26738, 39.9087, 116.3975, 800.0)
        val fix = locate(26738)!!
        assertEquals(listOf(39.9087, 116.3975), listOf(fix.f, fix.g).map { Math.round(it * 1e4) / 1e4 })
        assertNull(locate(11111))
    }

    /** Asks the engine's entry point for one fix while the modem sees the LTE cell 460/0/4117/ci alone. */
    private fun locate(ci: Int): AmapLocationExtra? {
        val manager = core.AppContext.locationManager
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4117).setCi(ci).build()
        val strength = CellSignalStrengthLteBuilder.newBuilder().setRsrp(-90).build()
        // The engine's own TelephonyManager, whichever application it was first fetched for.
        shadowOf(SystemServices.telephonyManager).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).setCellSignalStrength(strength).build()))
        val result = CompletableFuture<AmapLocationExtra?>()
        val callback = object : TimedCallback() {
            override fun onResult(location: AmapLocationExtra?) {
                result.complete(location)
            }
        }
        manager.requestLocation(callback, false, core.AppContext.defaultCallback)
        try {
            return result.await()
        } finally {
            manager.removeRequest(callback)
        }
    }
}
