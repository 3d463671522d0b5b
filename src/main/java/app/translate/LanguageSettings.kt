package app.translate

import android.content.Context
import android.content.SharedPreferences
import app.locale.LocaleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguageSettings(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    // Falls back to simplified Chinese when no saved language matches
    val languageState = MutableStateFlow(
        (preferences.getString("appLanguage", "") ?: "").let { savedCode ->
            AppLanguage.languages.firstOrNull { it.code == savedCode }
        } ?: AppLanguage.simplifiedChinese
    )
    val languageFlow = languageState.asStateFlow()

    /**
     * Reads the state on every access, so it follows changes to languageState.
     */
    val languageCode: String get() = languageState.value.code

    /**
     * Builds a new LocaleConfig from the language current at call time, so later changes to
     * languageState do not reach it.
     */
    fun toLocaleConfig(): LocaleConfig {
        return LocaleConfig(languageState.value)
    }

    /** Shows [language] at once and keeps it for the next start. */
    fun setLanguage(language: AppLanguage) {
        languageState.value = language
        preferences.edit().putString("appLanguage", language.code).apply()
    }

}
