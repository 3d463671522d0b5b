package app.home

import android.content.Context
import android.widget.Toast
import app.checkout.ScopeCallback
import app.translate.LanguageSettings

/**
 * Long toast for a purchase that threw instead of returning a failure (that one gets
 * NetworkTimeoutToast), in the current language. Needs the main thread.
 */
internal fun purchaseErrorToast(repository: ScopeCallback, messages: LanguageSettings, context: Context) {
    Toast.makeText(
        context,
        messages.toLocaleConfig().localized(
            "购买失败，请稍后重试",
            "Purchase failed. Please try again later",
            "購入に失敗しました。後でもう一度お試しください",
            "구매에 실패했습니다. 나중에 다시 시도하세요",
            "購買失敗，請稍後重試",
        ),
        Toast.LENGTH_LONG,
    ).show()
}
