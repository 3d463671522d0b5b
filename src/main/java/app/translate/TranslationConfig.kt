/*
 * Holds process-wide translation settings: the two language-code tables, the key and app values
 * that TranslateBatch checks before translating, the OkHttp client used by GoogleTranslateCall,
 * and an MD5 helper.
 */
package app.translate

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.OkHttpClient

object TranslationConfig {
  val languageCodes = mapOf("zh-Hans" to "zh-CN", "zh-Hant" to "zh-TW", "en" to "en", "ja" to "ja", "ko" to "ko")

  // An empty key means Google translations fall back to the source text.
  var apiKey: String = ""

  var appId: String = ""
  var appSecret: String = ""

  /**
   * Has the same five keys as languageCodes and is used instead of it when useAlternate is set.
   */
  val alternateLanguageCodes = mapOf("zh-Hans" to "zh", "zh-Hant" to "cht", "en" to "en", "ja" to "jp", "ko" to "kor")

  val httpClient: OkHttpClient = OkHttpClient()

  @Throws(IOException::class, NoSuchAlgorithmException::class)
  fun onMd5(input: String): String {
    var digest = MessageDigest.getInstance("MD5")
    var hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
    // Each byte becomes two lowercase hex digits, so the result is always 32 characters long.
    return hashBytes.joinToString("") { "%02x".format(it) }
  }

}
