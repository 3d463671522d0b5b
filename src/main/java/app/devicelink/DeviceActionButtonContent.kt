package app.devicelink

import app.entry.EntryImageLoader
import app.ime.LocationRequestConfig
import C.j0_2
import X.c0_2
import X.o_2
import X.t_2
import U.Q0_2
import U.i1_2
import W0.z_2
import j2.j
import q0.u_2
import theme.colors.ThemeColors
import androidx.compose.foundation.layout.d_2
import j0.n_2

/**
 * Button content shared by three buttons; [mode] picks the label and colour.
 * Shows a small spinner while busy, otherwise the localized label.
 */
class DeviceActionButtonContent(
    private val localizationRef: LocationRequestConfig,
    private val isBusy: c0_2<Boolean>,
    private val mode: Int,
) : (j0_2, o_2, Int) -> Unit {

    override fun invoke(
        rowScope: j0_2,
        composer: o_2,
        changed: Int,
    ) {
        // Mode 0 is the unlink button and mode 1 sends the code. Any other value falls through to
        // the verify-and-bind label.
        when (mode) {
            0 -> {
                // The test passes only when bit 4 of changed is set and bit 0 is clear. For
                // example, 16 and 17 gives 16, which passes, but 17 and 17 gives 17, which does
                // not. Only then is E() checked, and if it is true, T() runs instead of the
                // content.
                if ((changed and 0x11) == 16 && (composer as t_2).E()) {
                    (composer as t_2).T()
                } else if (EntryImageLoader.isBusy(isBusy)) {
                    // Every Z call in this class is closed by r(false) in the same branch. Each
                    // branch passes its own key, so a new branch needs a new key and a matching
                    // close.
                    val composerImpl = composer as t_2
                    composerImpl.Z(-927272103)
                    // The spinner is sized at 20 in every mode. Only mode 0 uses u_2.e in place of
                    // the orange colour, and its trailing int differs with it.
                    Q0_2.a(d_2.n(n_2.c, 20), u_2.e, 2, 0L, 0, composerImpl, 438)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.Z(1319467879)
                    // The five strings passed to localized keep the same language order in all
                    // three modes. A new label must follow that order.
                    i1_2.b(
                        localizationRef.localized(
                            "强制解除旧设备",
                            "Force Unlink Old Devices",
                            "旧デバイスを強制解除",
                            "이전 기기 강제 해제",
                            "強制解除舊設備",
                        ),
                        null,
                        u_2.e,
                        j.s(16),
                        null,
                        z_2.o,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026,
                    )
                    composerImpl.r(false)
                }
            }

            // This branch has the same busy/label structure as mode 0 but uses the orange colour
            // for both the spinner and the text.
            1 -> {
                if ((changed and 0x11) == 16 && (composer as t_2).E()) {
                    (composer as t_2).T()
                } else if (EntryImageLoader.isBusy(isBusy)) {
                    val composerImpl = composer as t_2
                    composerImpl.Z(-927479495)
                    Q0_2.a(d_2.n(n_2.c, 20), ThemeColors.colorOrange(), 2, 0L, 0, composerImpl, 390)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.Z(1313038634)
                    i1_2.b(
                        localizationRef.localized(
                            "发送验证码",
                            "Send Code",
                            "認証コードを送信",
                            "인증 코드 발송",
                            "發送驗證碼",
                        ),
                        null,
                        ThemeColors.colorOrange(),
                        j.s(16),
                        null,
                        z_2.o,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        199680,
                        0,
                        131026,
                    )
                    composerImpl.r(false)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as t_2).E()) {
                    (composer as t_2).T()
                } else if (EntryImageLoader.isBusy(isBusy)) {
                    val composerImpl = composer as t_2
                    composerImpl.Z(-927381831)
                    Q0_2.a(d_2.n(n_2.c, 20), ThemeColors.colorOrange(), 2, 0L, 0, composerImpl, 390)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.Z(1316066156)
                    i1_2.b(
                        localizationRef.localized(
                            "验证并绑定",
                            "Verify & Bind",
                            "確認してバインド",
                            "확인 및 연결",
                            "驗證並綁定",
                        ),
                        null,
                        ThemeColors.colorOrange(),
                        j.s(16),
                        null,
                        z_2.o,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        199680,
                        0,
                        131026,
                    )
                    composerImpl.r(false)
                }
            }
        }
    }
}
