package app.devicelink

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleConfig
import theme.colors.ThemeColors

/**
 * Button content shared by three buttons; [mode] picks the label and colour.
 * Shows a small spinner while busy, otherwise the localized label.
 */
class DeviceActionButtonContent(
    private val localizationRef: LocaleConfig,
    private val isBusy: MutableState<Boolean>,
    private val mode: Int,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Mode 0 is the unlink button and mode 1 sends the code. Any other value falls through to
        // the verify-and-bind label.
        when (mode) {
            0 -> {
                // The test passes only when bit 4 of changed is set and bit 0 is clear. For
                // example, 16 and 17 gives 16, which passes, but 17 and 17 gives 17, which does
                // not. Only then is skipping checked, and if it is true, skipToGroupEnd() runs instead of the
                // content.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isBusy.value) {
                    // Every startReplaceGroup in this class is closed by endReplaceGroup in the same branch. Each
                    // branch passes its own key, so a new branch needs a new key and a matching
                    // close.
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(-927272103)
                    // The spinner is sized at 20 in every mode. Only mode 0 uses white in place of
                    // the orange colour.
                    content(composerImpl) { CircularProgressIndicator(Modifier.size(20.dp), Color.White, 2.dp) }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1319467879)
                    // The five strings passed to localized keep the same language order in all
                    // three modes. A new label must follow that order.
                    content(composerImpl) {
                        Text(
                            localizationRef.localized(
                                "强制解除旧设备",
                                "Force Unlink Old Devices",
                                "旧デバイスを強制解除",
                                "이전 기기 강제 해제",
                                "強制解除舊設備",
                            ),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
            }

            // This branch has the same busy/label structure as mode 0 but uses the orange colour
            // for both the spinner and the text.
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isBusy.value) {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(-927479495)
                    content(composerImpl) { CircularProgressIndicator(Modifier.size(20.dp), ThemeColors.colorOrange, 2.dp) }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1313038634)
                    content(composerImpl) {
                        Text(
                            localizationRef.localized(
                                "发送验证码",
                                "Send Code",
                                "認証コードを送信",
                                "인증 코드 발송",
                                "發送驗證碼",
                            ),
                            color = ThemeColors.colorOrange,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isBusy.value) {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(-927381831)
                    content(composerImpl) { CircularProgressIndicator(Modifier.size(20.dp), ThemeColors.colorOrange, 2.dp) }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1316066156)
                    content(composerImpl) {
                        Text(
                            localizationRef.localized(
                                "验证并绑定",
                                "Verify & Bind",
                                "確認してバインド",
                                "확인 및 연결",
                                "驗證並綁定",
                            ),
                            color = ThemeColors.colorOrange,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }

    /** Runs [body] in the composition of [composer], which this hand-held Composer code holds. */
    private fun content(composer: Composer, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
