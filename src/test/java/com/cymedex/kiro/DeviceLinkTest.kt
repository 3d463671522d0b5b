package com.cymedex.kiro

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.SubscriptionTier
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A phone's height: the paywall does not scroll, and its restore link sits below the tier cards.
@Config(qualifiers = "w411dp-h914dp")
@RunWith(AndroidJUnit4::class)
class DeviceLinkTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private val email = "buyer@example.com"

    private fun settle(condition: () -> Boolean) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun shows(text: String, substring: Boolean = false) =
        settle { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /** The paywall at the free limit, then its "restore" link: the full-screen restore. */
    private fun openRestoreFromThePaywall() {
        repeat(30) { rule.activity.viewModel.addEntry(Entry(title = "Place $it", date = "2026-12-01")) }
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("新手机替代旧手机，恢复订阅").performClick()
        rule.onNodeWithText("恢复订阅").assertIsDisplayed()
    }

    @Test
    fun restoreFromThePaywallRefusesUnknownMailAndWrongCodesAndForceUnlinksAFullSubscription() {
        backend.server.setSlotLimit(1)
        backend.server.grantPlan(email, "old-phone", "pro")
        openRestoreFromThePaywall()

        type("nobody@example.com")
        click("发送验证码")
        shows("该订阅邮件查询不到")

        type(email)
        click("发送验证码")
        shows("邮箱验证码")
        val code = backend.server.lastCode(email)
        type(if (code == "0000") "1111" else "0000")
        click("验证")
        shows("Invalid verification code")
        rule.onNodeWithText("强制解除旧设备").assertDoesNotExist()

        // The right code, but the one slot is taken by the old phone.
        type(code)
        click("验证")
        shows("Device limit reached")
        rule.onNodeWithText("强制解除旧设备").performClick()
        click("验证")
        // Back at the first step; with the old phone unlinked, the one slot is free for this one.
        shows("发送验证码")

        click("发送验证码")
        shows("邮箱验证码")
        type(backend.server.lastCode(email))
        click("验证")
        shows("订阅已恢复")
        assertEquals(SubscriptionTier.PRO, rule.activity.subscriptions.subscriptionState.value.tier)

        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNodeWithText("$10/month").assertIsDisplayed()
    }

    @Test
    fun theProfilesRestoreDialogBindsAndUnlinkReturnsThisInstallToTheFreePlan() {
        backend.server.grantPlan(email, null, "starter")
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNodeWithText("恢复订阅").performScrollTo().performClick()

        type(email)
        click("发送验证码")
        shows("4位验证码")
        type(backend.server.lastCode(email))
        click("验证并绑定")
        shows("订阅已恢复")
        click("取消")
        rule.onNodeWithText("$5/month").performScrollTo().assertIsDisplayed()

        rule.onNodeWithText("解绑当前设备").performScrollTo().performClick()
        shows("并释放一个设备名额", substring = true)
        click("确认")
        shows("免费版 (30 条)")
        assertEquals(SubscriptionTier.FREE, rule.activity.subscriptions.subscriptionState.value.tier)
    }

    @Test
    fun aBackendThatIsDownGivesTheRequestsMessageNotACrash() {
        backend.server.stop()
        openRestoreFromThePaywall()
        type(email)
        click("发送验证码")
        shows("Failed to connect", substring = true)
        rule.onNodeWithText("恢复订阅").assertIsDisplayed()
    }
}
