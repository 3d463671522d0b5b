@file:JvmName("DeviceLinkStrings")

package app.devicelink

import app.locale.LocaleConfig

// The device-link and plan texts beyond single labels, each as the five-string picker gives it
// (Simplified Chinese, English, Japanese, Korean, Traditional Chinese).

/** Shown when a request failed and gave no message of its own. */
fun LocaleConfig.requestFailed(): String = localized(
    "操作失败，请重试", "Something went wrong. Please try again", "操作に失敗しました。もう一度お試しください",
    "작업에 실패했습니다. 다시 시도하세요", "操作失敗，請重試",
)

fun LocaleConfig.back(): String = localized("返回", "Back", "戻る", "뒤로", "返回")

fun LocaleConfig.restoreTitle(): String = localized("恢复订阅", "Restore Subscription", "サブスクリプションを復元", "구독 복원", "恢復訂閱")

fun LocaleConfig.restoreSuccess(): String = localized(
    "订阅已恢复", "Subscription restored", "サブスクリプションが復元されました", "구독이 복원되었습니다", "訂閱已恢復",
)

fun LocaleConfig.forceUnlinkHint(): String = localized(
    "该订阅的设备已满。输入邮箱验证码，解除所有旧设备的绑定",
    "This subscription has no free device slot. Enter the emailed code to unlink all old devices",
    "このサブスクリプションのデバイス枠がいっぱいです。メールの認証コードを入力して、旧デバイスをすべて解除してください",
    "이 구독의 기기 슬롯이 가득 찼습니다. 이메일 인증 코드를 입력해 이전 기기를 모두 해제하세요",
    "該訂閱的設備已滿。輸入郵箱驗證碼，解除所有舊設備的綁定",
)

/** The dismiss label of the unlink dialog. */
fun LocaleConfig.revokeAction(): String = localized("取消", "Cancel", "キャンセル", "취소", "取消")

/** Usage against a plan's limit, e.g. "12 / 30 entries"; Int.MAX_VALUE is the unlimited tier. */
fun LocaleConfig.entriesOf(count: Int, limit: Int): String = if (limit == Int.MAX_VALUE) localized(
    "已用 $count 条 / 无限制", "$count entries / Unlimited", "$count 件 / 無制限", "$count 개 / 무제한", "已用 $count 條 / 無限制",
) else localized(
    "已用 $count / $limit 条", "$count / $limit entries", "$count / $limit 件", "$count / $limit 개", "已用 $count / $limit 條",
)

/** Title of the row that opens the subscription's management page. */
fun LocaleConfig.dialogTitle(): String = localized("管理订阅", "Manage Subscription", "サブスクリプション管理", "구독 관리", "管理訂閱")

/** Subtitle of that row. */
fun LocaleConfig.dialogMessage(): String = localized(
    "在浏览器中更改方案或取消订阅", "Change plan or cancel in the browser", "ブラウザでプランの変更や解約ができます",
    "브라우저에서 플랜 변경 또는 해지", "在瀏覽器中更改方案或取消訂閱",
)
