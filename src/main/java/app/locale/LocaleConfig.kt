package app.locale

import app.translate.AppLanguage

/** Picks one of the five texts of a string for [language]. */
class LocaleConfig(val language: AppLanguage) {
    fun localized(zhHans: String, en: String, ja: String, ko: String, zhHant: String): String =
        when (language) {
            AppLanguage.simplifiedChinese -> zhHans
            AppLanguage.english -> en
            AppLanguage.japanese -> ja
            AppLanguage.korean -> ko
            AppLanguage.traditionalChinese -> zhHant
        }
}
