package app.translate

/** The UI languages, in the order in which every localized string gives its five texts. */
enum class AppLanguage(val code: String, val displayName: String) {
    simplifiedChinese("zh-Hans", "简体中文"),
    english("en", "English"),
    japanese("ja", "日本語"),
    korean("ko", "한국어"),
    traditionalChinese("zh-Hant", "繁體中文");

    companion object {
        val languages: List<AppLanguage> = entries
    }
}
