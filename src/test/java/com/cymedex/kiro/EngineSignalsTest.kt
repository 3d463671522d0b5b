package com.cymedex.kiro

import android.Manifest
import android.app.Application
import android.net.wifi.ScanResult
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ibeacon.CellInfoReader
import cell.LteCellInfo
import devicehelper.SystemServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import scan.CellInfoHolder

/** The location engine's signal readers, given the device's signals through Robolectric's shadows. */
@RunWith(AndroidJUnit4::class)
class EngineSignalsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        initEngine(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun cellReadGivesTheModemsCells() {
        val telephony = app.getSystemService(TelephonyManager::class.java)
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setTac(4117).setCi(26738).setPci(12).build()
        val strength = CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build()
        shadowOf(telephony).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).setCellSignalStrength(strength).build()))
        val reader = CellInfoReader().apply { this.telephony = telephony }

        val cells = reader.cellList
        assertEquals(1, cells.size)
        val cell = cells[0] as LteCellInfo
        assertEquals(listOf("460", "1", 4117, 26738, 12), listOf(cell.mcc, cell.mnc, cell.tac, cell.ci, cell.pci))
        assertEquals(-95, cell.signal)
        assertTrue(cell.isRegistered && cell.minimumGroup)
    }

    @Test
    fun wifiScanReadGivesTheScannedAccessPoints() {
        // The engine's own WifiManager, whichever application it was first fetched for.
        shadowOf(SystemServices.getWifiManager()).setScanResults(listOf(ScanResult().apply {
            BSSID = "00:11:22:33:44:55"; SSID = "ap"; level = -60; frequency = 2412 }))

        val accessPoint = core.AppContext.providers.networkProvider.scanResults.single() as CellInfoHolder
        assertEquals(listOf<Any>(0x001122334455L, -60, "ap", 2412),
            listOf<Any>(accessPoint.bssid, accessPoint.rssi, accessPoint.ssid, accessPoint.frequency))
    }
}
