package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.SubscriptionTier
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * One paid tier on the paywall: its name, monthly price and entry limit. The [selected] card gets
 * an accent border; a tier whose limit [entryCount] already reaches is dimmed, since it would not
 * hold another entry, but stays clickable.
 */
@Composable
fun TierCard(
    tier: SubscriptionTier,
    selected: Boolean,
    language: LanguageSettings,
    entryCount: Int,
    onClick: () -> Unit,
) {
    val strings = language.toLocaleConfig()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (entryCount >= tier.limit) 0.5f else 1f)
            .selectable(selected, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.colorOrange),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) ThemeColors.colorGreen else ThemeColors.colorAmber),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = when (tier) {
                        SubscriptionTier.FREE -> strings.localized("免费版", "Free", "無料版", "무료", "免費版")
                        SubscriptionTier.STARTER -> strings.localized("入门版", "Starter", "スターター", "스타터", "入門版")
                        SubscriptionTier.PRO -> strings.localized("专业版", "Pro", "プロ", "프로", "專業版")
                        SubscriptionTier.MAX -> strings.localized("无限版", "Max", "マックス", "맥스", "無限版")
                    },
                    color = ThemeColors.colorBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // MAX's limit is Int.MAX_VALUE, which is shown as unlimited rather than as a number.
                Text(
                    text = if (tier.limit == Int.MAX_VALUE) {
                        strings.localized("无限条记录", "Unlimited entries", "記録数無制限", "무제한 기록", "無限條記錄")
                    } else {
                        val limit = tier.limit
                        strings.localized("最多 $limit 条记录", "Up to $limit entries", "最大 $limit 件の記録", "최대 $limit 개의 기록", "最多 $limit 條記錄")
                    },
                    color = ThemeColors.colorIndigo,
                    fontSize = 13.sp,
                )
            }
            // Prices are in USD in every language, like the plan shown on the profile.
            Text(
                text = "$${tier.price.toInt()}/month",
                color = if (selected) ThemeColors.colorGreen else ThemeColors.colorBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
