package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.SubscriptionTier
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * Body of the paywall's usage card: how many of the free tier's entries are used, as text and as a
 * bar that is full once the free limit is reached.
 */
@Composable
fun ColumnScope.UsageCardContent(language: LanguageSettings, entryCount: Int) {
    val strings = language.toLocaleConfig()
    val limit = SubscriptionTier.FREE.limit
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = strings.localized("免费额度", "Free tier", "無料枠", "무료 한도", "免費額度"),
            color = ThemeColors.colorIndigo,
            fontSize = 12.sp,
        )
        Text(
            text = strings.localized(
                "已使用 $entryCount / $limit 条",
                "$entryCount / $limit entries used",
                "$entryCount / $limit 件使用済み",
                "$entryCount / $limit 개 사용",
                "已使用 $entryCount / $limit 條",
            ),
            color = ThemeColors.colorBlue,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        Box(
            Modifier.fillMaxWidth()
                .height(5.dp)
                .clip(RoundedCornerShape(2.5.dp))
                .background(ThemeColors.colorAmber)
        ) {
            // Counts above the limit are clamped to a full bar.
            Box(
                Modifier.fillMaxWidth((entryCount.toFloat() / limit).coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.5.dp))
                    .background(ThemeColors.colorGreen)
            )
        }
    }
}
