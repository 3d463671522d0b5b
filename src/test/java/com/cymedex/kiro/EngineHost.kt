package com.cymedex.kiro

import android.net.wifi.WifiManager
import android.os.Looper
import devicehelper.SystemServices
import org.robolectric.Shadows.shadowOf
import scan.CellInfoHolder
import scan.LocationCallback
import service.CellRequestCallback
import wifiapi.WifiSource
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The engine's Wi-Fi source as its own reader (WifiScanner, still out of the build) hands it over:
 * WifiManager's scan results and connection through the engine's conversions. A scan ends at the
 * engine's Wi-Fi timeout, since no scan listener is in the build either.
 */
class EngineWifi(private val wifi: WifiManager) : WifiSource {
    override fun getConnectionInfo(): CellInfoHolder? = SystemServices.toWifiConnection(wifi.connectionInfo)
    override fun getScanResults(): List<*> = SystemServices.toWifiScanResults(wifi.scanResults)
    override fun getWifiStandard() = 0
    override fun isScanAlwaysAvailable() = false
    override fun isWifiEnabled() = wifi.isWifiEnabled
    override fun startMonitoring(listener: LocationCallback?, callback: CellRequestCallback?) = false
    @Suppress("DEPRECATION")
    override fun startScan() = wifi.startScan()
    override fun stopMonitoring(listener: LocationCallback?) = false
}

/**
 * The result, waited for while the device's clock moves on: Robolectric's clock, by which the
 * engine's work thread runs its delayed tasks (scan and request timeouts), stands still otherwise.
 */
fun <T> CompletableFuture<T>.await(): T {
    repeat(600) {
        if (isDone) return get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    return get(0, TimeUnit.MILLISECONDS)
}
