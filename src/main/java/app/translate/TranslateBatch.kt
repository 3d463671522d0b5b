/*
 * Translates one text from the language of sourceKey into every other configured language and
 * returns a map from language key to text, with sourceKey mapped to the original text.
 */
package app.translate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class TranslateBatch(sourceKey: String, text: String, useAlternate: Boolean) {
  val sourceKey: String = sourceKey

  val text: String = text

  val useAlternate: Boolean = useAlternate

  suspend fun onTranslate(): Map<String, String> {
    var fallback = mapOf(sourceKey to text)

    if (useAlternate) {
      // both appId and appSecret must be set
      if (TranslationConfig.appId.isEmpty() || TranslationConfig.appSecret.isEmpty()) return fallback
    } else {
      if (TranslationConfig.apiKey.isEmpty()) return fallback
    }

    val codes = if (useAlternate) TranslationConfig.alternateLanguageCodes else TranslationConfig.languageCodes
    // The source code comes from the same table as the targets, so "ja" gives "jp" in the
    // alternate table and "ja" otherwise.
    val sourceLanguage = codes[sourceKey] ?: return fallback

    var targetKeys = codes.keys.filter { it != sourceKey }

    // All targets are requested concurrently, off the caller's thread as the calls block, and
    // coroutineScope waits for every one before merging.
    var results = coroutineScope {
      targetKeys.map { targetKey ->
        async(Dispatchers.IO) {
          if (useAlternate) {
            (TranslateJob(targetKey, text, sourceLanguage, null) as suspend CoroutineScope.() -> Pair<String, String>?).invoke(this)
          } else {
            GoogleTranslateCall(targetKey, text, sourceLanguage).onCall()
          }
        }
      }.awaitAll()
    }

    // Targets whose call returned null are left out, so with sourceKey "en" the map holds "en"
    // plus up to four translations.
    return fallback + results.filterNotNull()
  }

}
