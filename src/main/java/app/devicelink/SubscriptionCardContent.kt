/*
 * Renders the body of the subscription card from one read of the subscription state. It shows a
 * header and the current plan label. For an active paid tier it adds a usage line and a progress
 * bar that compares entryCount with the tier's limit. It shows the bound email only when that
 * string is non-empty. It offers a manage action only when the subscription is paid and active and
 * an Activity is present; that action calls the ScopeCallback with the Activity.
 */
package app.devicelink

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.locale.LocaleConfig
import com.cymedex.kiro.data.subscription.SubscriptionState
import components.ActionRow
import theme.colors.ThemeColors

/**
 * Body of the subscription card: current plan, usage bar for paid plans,
 * the bound email and a manage action for active paid subscriptions.
 */
@Composable
internal fun ColumnScope.SubscriptionCardContent(
    viewModel: ScopeCallback,
    activity: Activity?,
    strings: LocaleConfig,
    subscriptionState: MutableState<SubscriptionState>,
    entryCount: Int,
) {
    // Reading value here subscribes this composable to the state, so replacing it causes a
    // recomposition; every branch below then works from this same snapshot.
    val subState = subscriptionState.value
    Column(
        Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.WorkspacePremium, null, Modifier.size(18.dp), tint = ThemeColors.colorGreen)
            Spacer(Modifier.width(8.dp))
            Text(
                strings.localized("管理我的订阅", "Manage My Subscription", "サブスクリプション管理", "내 구독 관리", "管理我的訂閱"),
                color = ThemeColors.colorIndigo,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp,
            )
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    strings.localized("当前方案", "Current Plan", "現在のプラン", "현재 플랜", "當前方案"),
                    color = ThemeColors.colorIndigo,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(2.dp))
                // The free tier gets a localized label with its entry cap, while paid tiers show a
                // fixed price string that is the same in every locale, such as PRO giving
                // "$10/month".
                val tierText = if (subState.tier == SubscriptionTier.FREE) {
                    strings.localized("免费版 (30 条)", "Free (30 entries)", "無料版 (30件)", "무료 (30개)", "免費版 (30 條)")
                } else {
                    when (subState.tier) {
                        SubscriptionTier.FREE -> "Free"
                        SubscriptionTier.STARTER -> "$5/month"
                        SubscriptionTier.PRO -> "$10/month"
                        SubscriptionTier.MAX -> "$15/month"
                    }
                }
                Text(
                    tierText,
                    color = ThemeColors.colorBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // A paid tier that is not active still shows its price label above, but it gets no usage
        // line or bar.
        if (subState.tier != SubscriptionTier.FREE && subState.isActive) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    strings.entriesOf(entryCount, subState.tier.limit),
                    color = ThemeColors.colorIndigo,
                    fontSize = 13.sp
                )
                Box(
                    Modifier.fillMaxWidth()
                        .height(5.dp)
                        .clip(RoundedCornerShape(2.5.dp))
                        .background(ThemeColors.colorAmber)
                ) {
                    // An unlimited tier shows a half-filled bar.
                    val limit = subState.tier.limit
                    // The fill is entries divided by limit, clamped to the range 0 to 1. For
                    // example, 45 entries with a limit of 100 gives 0.45. 150 entries with the
                    // same limit gives 1.5, which is clamped to a full bar.
                    val progress = (if (limit == Int.MAX_VALUE) 0.5f else entryCount.toFloat() / limit)
                        .coerceIn(0f, 1f)
                    // fillMaxWidth with a fraction takes that share of the outer track's width.
                    // The amber track therefore stays visible as the unfilled remainder, and the
                    // shared corner radius keeps both ends rounded.
                    Box(
                        Modifier.fillMaxWidth(progress)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(2.5.dp))
                            .background(ThemeColors.colorGreen)
                    )
                }
            }
        }
        HorizontalDivider(color = ThemeColors.colorAmber)
        // An empty email string skips the whole row, but the divider above is still drawn.
        if (subState.email.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Email, null, Modifier.size(16.dp), tint = ThemeColors.colorGreen)
                Spacer(Modifier.width(8.dp))
                Text(
                    strings.localized("绑定邮箱", "Bound Email", "バインドメールアドレス", "연결된 이메일", "綁定郵箱"),
                    color = ThemeColors.colorBlue,
                    fontSize = 14.sp
                )
                // The weighted spacer takes all leftover width, which pushes the email text to the
                // far end of the row.
                Spacer(Modifier.weight(1f))
                Text(subState.email,
                    color = ThemeColors.colorIndigo,
                    fontSize = 13.sp)
            }
        }
        // Active paid subscriptions get an action to manage the plan in the browser.
        if (subState.tier != SubscriptionTier.FREE && subState.isActive) {
            // When activity is null, no manage row is drawn, even for an active paid subscription,
            // because the click handler has to pass the Activity on.
            activity?.let {
                ActionRow(
                    Icons.Filled.OpenInBrowser,
                    strings.dialogTitle(),
                    strings.dialogMessage(),
                    remember(viewModel, it) { { viewModel.openManageSubscription(it) } },
                )
            }
        }
    }
}
