/*
 * Renders the free-plan summary inside a card as three stacked texts: a blue caption, a green plan
 * label and a blue usage line, padded 16dp with 4dp and 8dp gaps between them. The plan label
 * hard-codes 30 entries in every language, and the usage line passes the same 30 to
 * strings.entriesOf, so both must change together if the free quota changes.
 */
package app.devicelink

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleConfig
import theme.colors.ThemeColors

/**
 * Card content showing the current (free) plan and the entry usage.
 */
internal class PlanSummaryCardContent(
    private val strings: LocaleConfig,
    private val entryLimit: Int,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                text = strings.localized(
                    "当前方案",
                    "Current Plan",
                    "現在のプラン",
                    "현재 플랜",
                    "當前方案",
                ),
                fontSize = 12.sp,
                color = ThemeColors.colorBlue,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = strings.localized(
                    "免费版 (30 条)",
                    "Free (30 entries)",
                    "無料版 (30件)",
                    "무료 (30개)",
                    "免費版 (30 條)",
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = ThemeColors.colorGreen,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // entryLimit goes in the first slot, where the details card passes its usage count,
            // and the fixed 30 in the second, where the details card passes the tier limit.
            Text(
                text = strings.entriesOf(entryLimit, 30),
                fontSize = 13.sp,
                color = ThemeColors.colorBlue,
            )
        }
    }
}
