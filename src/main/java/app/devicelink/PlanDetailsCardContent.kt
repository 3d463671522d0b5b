/*
 * Renders one plan row inside a card: a left column with the formatted monthly price, an optional
 * auto-upgrade badge and a limit line, plus a trailing arrow icon. Every value comes from the
 * constructor fields, so invoke only lays them out. The autoUpgrade flag drives both the badge and
 * the arrow tint, keeping them indigo together. Labels are passed to strings.localized as the same
 * text in five languages, and the limit line goes through strings.entriesOf unless the tier is
 * unlimited.
 */
package app.devicelink

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.SubscriptionTier
import app.locale.LocaleConfig
import theme.colors.ThemeColors

/**
 * Card content showing a plan's monthly price, entry limit and an optional
 * "auto upgrade" badge.
 */
internal class PlanDetailsCardContent(
    private val autoUpgrade: Boolean,
    private val tier: SubscriptionTier,
    private val strings: LocaleConfig,
    private val usageCount: Int,
    private val limitColor: Color,
    private val priceColor: Color,
) {
    /**
     * Lays out one full-width Row padded 16dp, with the text column and the arrow centred
     * vertically against each other.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all the width the 20dp arrow leaves, which
            // pushes the arrow to the trailing edge.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The escaped \$ yields a literal dollar sign before two decimals, and the
                    // localized suffix is appended to the format string itself, so a price of 4.5
                    // with the English suffix gives "$4.50/month". String.format here uses the
                    // default locale, so the decimal separator follows the device.
                    Text(
                        text = String.format(
                            "\$%.2f" + strings.localized(
                                "/月",
                                "/month",
                                "/月",
                                "/월",
                                "/月",
                            ),
                            tier.price,
                        ),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = priceColor,
                    )
                    // The badge and its 8dp gap appear only when autoUpgrade is true; otherwise
                    // the price stands alone in the row.
                    if (autoUpgrade) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(ThemeColors.colorIndigo)
                                .padding(horizontal = 8.dp),
                        ) {
                            Text(
                                text = strings.localized(
                                    "自动升级",
                                    "Auto Upgrade",
                                    "自動アップグレード",
                                    "자동 업그레이드",
                                    "自動升級",
                                ),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = Color.White,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // A tier limit equal to Int.MAX_VALUE shows the Unlimited label; any other limit,
                // say 100 with 12 used, is formatted by strings.entriesOf from usageCount and that
                // limit.
                Text(
                    text = if (tier.limit == Int.MAX_VALUE) {
                        strings.localized("无限制", "Unlimited", "無制限", "무제한", "無限制")
                    } else {
                        strings.entriesOf(usageCount, tier.limit)
                    },
                    fontSize = 12.sp,
                    color = limitColor,
                )
            }
            // The arrow has a null content description, and its tint switches to indigo with
            // autoUpgrade so it matches the badge, otherwise blue.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (autoUpgrade) ThemeColors.colorIndigo else ThemeColors.colorBlue,
            )
        }
    }
}
