package com.cymedex.kiro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.translate.AppLanguage
import com.amap.api.maps.MapView
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** What the device's geocoder answers, for both lookups; set by each test. */
private val geocoderAnswers = mutableListOf<Address>()

/**
 * The platform geocoder as the test sets it. Robolectric's own ShadowGeocoder keeps its answers on
 * each Geocoder instance and leaves the blocking name lookup to the platform; the app makes a new
 * Geocoder per lookup, so this one answers every instance from [geocoderAnswers].
 */
@Implements(Geocoder::class)
class TestGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = geocoderAnswers.take(maxResults)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = geocoderAnswers.take(maxResults)
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [TestGeocoder::class])
class CoordinatesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val tower = Address(Locale.CHINA).apply {
        latitude = 35.6586
        longitude = 139.7454
        featureName = "东京塔"
        setAddressLine(0, "东京都港区芝公园4-2-8")
    }

    @Before
    fun clearGeocoder() = geocoderAnswers.clear()

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** Waits for work on Dispatchers.IO, idling the main looper it hands back to. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Answers the platform's permission dialog for the fine location the form asks for. */
    private fun answerPermission(granted: Boolean) {
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        val names = shadowOf(rule.activity).lastRequestedPermission.requestedPermissions
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), names.toList())
        if (granted) shadowOf(rule.activity.application).grantPermissions(*names)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        rule.waitForIdle()
    }

    @Test
    fun anAddressSearchFillsTheCoordinatesAndPlaceAndAMissShowsTheToast() {
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNode(hasSetTextAction() and hasText("地址")).performTextInput("Tokyo Tower")
        click("搜索定位")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未找到该地址，请检查输入", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("未获取经纬度").assertExists()

        geocoderAnswers += tower
        click("搜索定位")
        waitForText("35.65860, 139.74540")
        rule.onNodeWithText("东京塔").assertExists()
        rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("Tower")
        click("保存")
        val entry = rule.activity.viewModel.entries.value.single()
        assertEquals(35.6586, entry.latitude!!, 1e-9)
        assertEquals(139.7454, entry.longitude!!, 1e-9)
        assertEquals("东京都港区芝公园4-2-8", entry.address)
    }

    @Test
    fun autoLocateAsksForThePermissionAndFillsCoordinatesAndAddressOnlyOnceGranted() {
        val locationManager = rule.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.6586
            longitude = 139.7454
            time = System.currentTimeMillis()
        })
        geocoderAnswers += tower
        rule.onNodeWithContentDescription("Add").performClick()

        click("自动定位")
        answerPermission(granted = false)
        rule.onNodeWithText("未获取经纬度").assertExists()
        rule.onNodeWithText("自动定位").assertIsEnabled()

        click("自动定位")
        answerPermission(granted = true)
        waitForText("35.65860, 139.74540")
        waitForText("东京都港区芝公园4-2-8")
        rule.onNodeWithText("东京塔").assertExists()
    }

    @Test
    fun theProfileCountsTheCountriesOfTheEntriesPlaces() {
        geocoderAnswers += tower.apply { countryName = "日本" }
        rule.activity.viewModel.addEntry(Entry(title = "Tower", latitude = 35.6586, longitude = 139.7454))
        rule.activity.viewModel.addEntry(Entry(title = "Nowhere Noodles"))
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        waitForText("去过的国家 · 1")
        rule.onNodeWithText("日本").assertExists()
    }

    @Test
    fun inChineseTheMapTabAndTheFullMapAreAMapMapsWithAPinPerLocatedEntryThatOpensIt() {
        // Granted, the tab asks fused location for its start point, which fails here: no Play services.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        mapsShowPinsAndOpenEntries("地图", amap = true)
        waitFor { ShadowLog.getLogsForTag("MapTabScreen").any { it.msg == "FusedLocation failed" } }
    }

    @Test
    fun inEnglishTheMapTabAndTheFullMapAreGoogleMapsWithAPinPerLocatedEntryThatOpensIt() {
        rule.activity.languageSettings.setLanguage(AppLanguage.english)
        mapsShowPinsAndOpenEntries("Map", amap = false)
    }

    /** The map tab has a pin per located entry and a pin opens its entry, whose mini-map opens its full map. */
    private fun mapsShowPinsAndOpenEntries(tab: String, amap: Boolean) {
        rule.activity.viewModel.addEntry(Entry(title = "Harbour Cafe", latitude = 35.0, longitude = 139.0))
        rule.activity.viewModel.addEntry(Entry(title = "Hill Temple", latitude = 38.0, longitude = 145.0))
        rule.activity.viewModel.addEntry(Entry(title = "Nowhere Noodles"))
        rule.onNode(hasText(tab) and hasClickAction()).performClick()

        rule.onAllNodesWithTag("marker").assertCountEquals(2)
        assertEquals(amap, rule.activity.window.decorView.holds(MapView::class.java))
        rule.onNodeWithText("Nowhere Noodles").assertDoesNotExist()
        rule.onAllNodesWithTag("marker").onFirst().performClick()
        rule.onNodeWithTag("more").assertIsDisplayed()
        rule.onNodeWithText("Harbour Cafe").assertIsDisplayed()

        rule.onNodeWithTag("mini_map").performScrollTo().performClick()
        rule.onNodeWithTag("map").assertIsDisplayed()
        rule.onNodeWithTag("marker").assertExists()
        assertEquals(amap, rule.activity.window.decorView.holds(MapView::class.java))
    }

    private fun View.holds(type: Class<*>): Boolean = type.isInstance(this) || this is ViewGroup && children.any { it.holds(type) }
}
