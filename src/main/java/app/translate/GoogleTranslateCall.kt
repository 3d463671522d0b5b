/*
 * Translates one text into the language mapped to key by posting a JSON request to the Google
 * Cloud Translation v2 service through the shared OkHttp client. It returns the key paired with
 * the translated text, or null on failure; execute blocks the calling thread.
 */
package app.translate

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GoogleTranslateCall(key: String, text: String, sourceLanguage: String) {
  val key: String = key

  val text: String = text

  val sourceLanguage: String = sourceLanguage

  suspend fun onCall(): Pair<String, String>? {
    // key selects the target language, so "zh-Hant" maps to "zh-TW"; a key missing from
    // languageCodes yields null before any request is made.
    var targetLanguage: String = TranslationConfig.languageCodes[key] ?: return null
    var translatedText: String? = null
    try {
      var json = JSONObject()
      json.put("q", text)
      json.put("source", sourceLanguage)
      json.put("target", targetLanguage)
      json.put("format", "text")
      var mediaType = "application/json".toMediaType()
      var requestBody = json.toString().toRequestBody(mediaType)
      var request = Request.Builder().url("https://translation.googleapis.com/language/translate/v2?key=" + TranslationConfig.apiKey).post(requestBody).build()
      // A network error, or a response without data.translations, is logged and turns into null.
      var response = TranslationConfig.httpClient.newCall(request).execute()
      var body = response.body
      if (body != null) {
        var responseString = body.string()
        // Extract translated text from response
        var jsonResponse = JSONObject(responseString)
        var data = jsonResponse.getJSONObject("data")
        var translations = data.getJSONArray("translations")
        // Only the first entry is read, since a single q was sent.
        translatedText = translations.getJSONObject(0).getString("translatedText")
      }
    } catch (e: Exception) {
      Log.e("TranslationService", "Google translate failed", e)
      return null
    }
    return translatedText?.let {
      return key to it
    }
  }

}
