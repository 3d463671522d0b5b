package app.devicelink

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.locale.LocaleConfig

/** TextButton label chosen by [kind]: 0 is the confirm label, anything else the revoke label. */
@Composable
internal fun RowScope.TextButtonContent(
    kind: Int,
    strings: LocaleConfig,
) {
    // Only the confirm label is forced white. The revoke label keeps the enclosing button's
    // default content colour.
    when (kind) {
        0 -> Text(strings.localized("确认", "Confirm", "確認", "확인", "確認"), color = Color.White)
        else -> Text(strings.revokeAction())
    }
}
