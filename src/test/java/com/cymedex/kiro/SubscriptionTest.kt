package com.cymedex.kiro

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SubscriptionTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun addEntries(count: Int) = repeat(count) {
        rule.activity.viewModel.addEntry(Entry(title = "Place $it", date = "2026-12-01"))
    }

    private fun plus() = rule.onNodeWithContentDescription("Add").performClick()

    private fun tab(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    private fun tier(name: String) = rule.onNode(hasText(name, substring = true) and hasClickAction())

    /** Waits for work on other threads, letting the main looper run what they post to it. */
    private fun settle(condition: () -> Boolean) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** The app comes back to the front, as after the browser's checkout page. */
    private fun comeBack() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun userUUID(): String {
        val prefs = rule.activity.getSharedPreferences("cloud_sync_prefs", 0)
        settle { prefs.getString("user_uuid", null) != null }
        return prefs.getString("user_uuid", null)!!
    }

    @Test
    fun atTheLimitPlusRaisesThePaywallAndATierOpensTheBackendsCheckoutPage() {
        addEntries(30)
        plus()
        rule.onNodeWithText("解锁更多打卡").assertIsDisplayed()
        rule.onNode(isSelected()).assert(hasText("入门版", substring = true))

        tier("入门版").performClick()
        // After the browser is started, the paywall closes.
        settle { rule.onAllNodes(hasText("解锁更多打卡")).fetchSemanticsNodes().isEmpty() }
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(backend.server.lastCheckoutUrl(), intent.dataString)
    }

    @Test
    fun aPlanGrantedByTheBackendShowsAfterARefreshPlusAddsAgainAndThePortalOpens() {
        addEntries(30)
        backend.server.grantPlan("buyer@example.com", userUUID(), "starter")
        comeBack()
        settle { rule.activity.subscriptions.subscriptionState.value.isActive }

        tab("我的")
        rule.onNodeWithText("$5/month").assertIsDisplayed()
        rule.onNodeWithText("buyer@example.com").assertExists()
        rule.onNodeWithText("已用 30 / 60 条").assertIsDisplayed()
        rule.onNodeWithText("管理订阅").performScrollTo().performClick()
        settle { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(backend.server.lastPortalUrl(), shadowOf(rule.activity).nextStartedActivity.dataString)

        plus()
        rule.onNodeWithText("新记录").assertIsDisplayed()
        rule.onNodeWithText("解锁更多打卡").assertDoesNotExist()
    }

    @Test
    fun aPaidPlanHoldsItsOwnLimit() {
        // Ninety entries fill a paid pro plan: "+" asks for max.
        addEntries(90)
        backend.server.grantPlan("buyer@example.com", userUUID(), "pro")
        comeBack()
        settle { rule.activity.subscriptions.subscriptionState.value.isActive }
        plus()
        rule.onNode(isSelected()).assert(hasText("无限版", substring = true))
    }

    @Test
    fun aBackendThatIsDownGivesTheTimeoutMessageAndTheFreePlanStays() {
        addEntries(30)
        backend.server.stop()
        comeBack()
        plus()
        tier("入门版").performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("网络超时"))
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        rule.onNodeWithText("解锁更多打卡").assertIsDisplayed()
        assertFalse(rule.activity.subscriptions.subscriptionState.value.isActive)

        rule.onNodeWithContentDescription("关闭").performClick()
        tab("我的")
        rule.onNodeWithText("免费版 (30 条)").assertIsDisplayed()
        rule.onNodeWithText("管理订阅").assertDoesNotExist()
    }
}
