package com.cymedex.kiro

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.extra.AmapLocationExtra
import app.location.parse.ApsRequestBuilder
import app.location.parse.RequestData
import app.timed.TimedCallback
import cell.LteCellInfo
import com.amap.api.col._3sl.PbMessage
import devicehelper.SystemServices
import engine.EngineStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import scan.WifiScanState
import wifi.WifiAccessPoint
import java.util.concurrent.CompletableFuture

/** The network-location request: its body, and a fix asked of the engine's entry point through the server stand-in. */
@RunWith(AndroidJUnit4::class)
class NetworkLocationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = EngineStandIn.start()

    @Before
    fun setUp() {
        System.setProperty("engine.server.url", server.baseUrl())
        initEngine(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        System.clearProperty("engine.server.url")
        server.stop()
    }

    @Test
    fun requestBodyCarriesTheCellsAndAccessPoints() {
        val state = WifiScanState()
        state.cells = arrayListOf(LteCellInfo(true).apply { mcc = "460"; mnc = "00"; tac = 4117; ci = 26738; signal = -90 })
        state.wifiList = arrayListOf(WifiAccessPoint(false).apply { bssid = 0x001122334455L; rssi = -50 })

        val request = PbMessage.parse(ApsRequestBuilder().buildBody(RequestData(state, null, null, null)), ::PbMessage)

        val cell = request.getMessages(2, ::PbMessage).single()
        // LTE, registered: type 3 << 2 | 1.
        assertEquals(listOf<Any>(460, 0, 4117L, 26738, -90, 13),
            listOf<Any>(cell.getInt(7), cell.getInt(8), cell.getLong(1), cell.getInt(6), cell.getInt(10), cell.getInt(5)))
        val accessPoint = request.getMessages(3, ::PbMessage).single()
        assertEquals(listOf(0x001122334455L, -50L), listOf(accessPoint.getLong(1), accessPoint.getInt(6).toLong()))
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
