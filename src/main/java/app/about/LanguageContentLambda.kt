package app.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.translate.LanguageSettings

/** Label of a dialog button (a Button's RowScope content): kind 1 is "Delete", any other "Cancel". */
class LanguageContentLambda(
    private val settings: LanguageSettings,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        val locale = settings.toLocaleConfig()
        val label = when (kind) {
            1 -> locale.localized("删除", "Delete", "削除", "삭제", "刪除")
            else -> locale.localized("取消", "Cancel", "キャンセル", "취소", "取消")
        }
        val body: @Composable () -> Unit = { Text(label) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
