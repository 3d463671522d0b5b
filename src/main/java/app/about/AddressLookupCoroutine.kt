/*
 * Geocodes the text held in addressQuery using the current language code and, when a result comes
 * back, copies its latitude, longitude, postal code and prefecture into the matching states. When
 * there is no result it shows a short localized toast instead. The loading flag is cleared after
 * either branch.
 */
package app.about

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.geocoding.AddressGeocoder
import app.translate.LanguageSettings

suspend fun addressLookupCoroutine(
    context: Context,
    languageManager: LanguageSettings,
    addressQuery: MutableState<Any?>,
    latitudeState: MutableState<Any?>,
    longitudeState: MutableState<Any?>,
    postalCodeState: MutableState<Any?>,
    prefectureState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
) {
    // addressQuery.value must hold a String, or the cast throws; if the cast or the geocode
    // throws, the loading flag at the end is never cleared.
    val geocoded = AddressGeocoder.geocode(context, addressQuery.value as kotlin.String, languageManager.languageCode)
    if (geocoded != null) {
        latitudeState.value = geocoded.latitude
        longitudeState.value = geocoded.longitude
        postalCodeState.value = geocoded.postalCode
        prefectureState.value = geocoded.prefecture
    } else {
        // The five strings must stay in the order localized expects.
        Toast.makeText(
            context,
            languageManager.toLocaleConfig().localized(
                "未找到该地址，请检查输入",
                "Address not found, please check your input",
                "住所が見つかりません、入力内容を確認してください",
                "주소를 찾을 수 없습니다, 입력을 확인하세요",
                "未找到該地址，請檢查輸入",
            ),
            Toast.LENGTH_SHORT,
        ).show()
    }
    loadingState.value = false
}
