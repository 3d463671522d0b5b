package theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The app's palette. Kotlin reads each colour as a Color; Java reads it through getColorX() as the
 * packed long of that Color.
 */
object ThemeColors {
    @JvmStatic @get:JvmName("getColorRed") val colorRed = Color(4294637812L)
    @JvmStatic @get:JvmName("getColorOrange") val colorOrange = Color(4294308072L)
    @JvmStatic @get:JvmName("getColorAmber") val colorAmber = Color(4293449156L)
    @JvmStatic @get:JvmName("getColorGreen") val colorGreen = Color(4291078274L)
    @JvmStatic @get:JvmName("getColorBlue") val colorBlue = Color(4279899924L)
    @JvmStatic @get:JvmName("getColorIndigo") val colorIndigo = Color(4287398520L)
}
