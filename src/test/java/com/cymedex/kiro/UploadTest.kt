package com.cymedex.kiro

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deviceinfo.DeviceInfo
import app.location.track.LocationBatch
import app.navigation.GnssService
import app.task.CloudConfigRequester
import com.amap.location.support.bean.location.AmapLocation
import com.google.flatbuffers.Table
import engine.EngineStandIn
import location.collection.CollectConfig
import location.collection.CollectController
import location.collection.CollectState
import location.collection.CollectionCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Issue 20's upload: a collected record goes up through the collection's tunnel to the stand-in. */
@RunWith(AndroidJUnit4::class)
class UploadTest {
    /** A table of the tunnel's batch (FlatBuffers, as the tunnel task writes it); field i's slot is 4 + 2i. */
    private class Tab(buffer: ByteBuffer, position: Int) : Table() {
        init { bb = buffer; bb_pos = position; vtable_start = position - buffer.getInt(position); vtable_size = buffer.getShort(vtable_start).toInt() }
        fun tables(field: Int) = List(__vector_len(__offset(4 + 2 * field))) { Tab(bb, __indirect(__vector(__offset(4 + 2 * field)) + it * 4)) }
        fun bytes(field: Int) = ByteArray(__vector_len(__offset(4 + 2 * field))) { bb.get(__vector(__offset(4 + 2 * field)) + it) }
    }

    @Test
    fun aCollectedFixIsUploadedToTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = EngineStandIn.start()
        System.setProperty("engine.server.url", server.baseUrl())
        initEngine(app)
        // The device is on Wi-Fi, the network the config lets the tunnel upload on.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        server.setConfig("""{"c": {"cs": 1, "ce": 1, "tr": 1, "upload": {"timeGapOfAutoUpload": 60000, "enableUploadWifi": true}}, "p": 600000}""")
        val service = GnssService.getInstance()
        val requester = CloudConfigRequester(core.AppContext.defaultCallback)
        requester.start()
        fun waitFor(done: () -> Boolean) = repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        // The config applied ("ce" and "tr" on) and the collection (re)started with it.
        waitFor { (service.engine?.first as CollectController?)?.let { (it.registry.config as CollectConfig).enabled && (it.registry.state as CollectState).ready && it.manager.stateHolder != null && it.manager.tracking } == true }
        // The host's product id and version, which each batch's header carries.
        DeviceInfo.productId = 0
        DeviceInfo.productVersion = "1.0"
        val manager = (service.engine!!.first as CollectController).manager
        val fix = AmapLocation("gps", 0, 0).apply { f = 39.9093; g = 116.3974; k = 5f; d_3 = System.currentTimeMillis() }
        CollectionCallback(manager).collectLocation(fix, LocationBatch().apply { location = fix })
        waitFor { server.batches().isNotEmpty() }
        requester.running = false
        DeviceInfo.productId = -1
        System.clearProperty("engine.server.url")
        server.stop()
        val batch = ByteBuffer.wrap(server.batches().first()).order(ByteOrder.LITTLE_ENDIAN)
        // The batch's items (field 3) hold each record's bytes (field 1).
        val data = Tab(batch, batch.getInt(0)).tables(3).single().bytes(1)
        val record = JSONObject(String(data, Charsets.UTF_8))
        assertEquals(39.9093, record.getDouble("lat"), 0.0)
        assertEquals(116.3974, record.getDouble("lon"), 0.0)
    }
}
