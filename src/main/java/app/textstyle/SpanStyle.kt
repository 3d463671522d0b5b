/*
 * Holds one immutable set of character-level text attributes, where a null or Unspecified value
 * marks an attribute as not set. Equality is split into two groups: onMatchesTextStyle compares
 * the layout-affecting attributes and onMatchesDecorations compares the foreground, decoration,
 * shadow and draw style, and equals requires both. onMergeWith unpacks another style's fields and
 * hands them to mergeSpanStyle, which decides attribute by attribute whether the other value
 * replaces this one. hashCode mixes every field the two match methods compare, splitting the
 * foreground into color, brush and alpha.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * The primary constructor takes the foreground already wrapped as a TextForegroundStyle and stores
 * every argument unchanged; the Color-based constructors below wrap a plain color first.
 */
class SpanStyle(color: TextForegroundStyle, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color, textDecoration: TextDecoration?, shadow: Shadow?, platformStyle: PlatformSpanStyle?, drawStyle: DrawStyle?) {
  /**
   * Foreground, either a plain color or a brush with an alpha; it is
   * TextForegroundStyle.Unspecified when no color was given.
   */
  val color: TextForegroundStyle = color

  /**
   * TextUnit.Unspecified when not set; mergeSpanStyle replaces it only with a specified size.
   */
  val fontSize: TextUnit = fontSize

  val fontWeight: FontWeight? = fontWeight

  val fontStyle: FontStyle? = fontStyle

  val fontSynthesis: FontSynthesis? = fontSynthesis

  val fontFamily: FontFamily? = fontFamily

  val fontFeatureSettings: String? = fontFeatureSettings

  val letterSpacing: TextUnit = letterSpacing

  val baselineShift: BaselineShift? = baselineShift

  val textGeometricTransform: TextGeometricTransform? = textGeometricTransform

  val localeList: LocaleList? = localeList

  val background: Color = background

  val textDecoration: TextDecoration? = textDecoration

  val shadow: Shadow? = shadow

  val platformStyle: PlatformSpanStyle? = platformStyle

  val drawStyle: DrawStyle? = drawStyle

  // An unspecified color leaves the foreground unspecified.
  constructor(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color, textDecoration: TextDecoration?, shadow: Shadow?, platformStyle: PlatformSpanStyle?, drawStyle: DrawStyle?) : this(if (color != Color.Unspecified) TextForegroundStyle.from(color) else TextForegroundStyle.Unspecified, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, drawStyle)

  /**
   * Convenience form with every attribute optional. It has no platformStyle or drawStyle
   * parameters, so it passes null for both, and it routes color through the Color constructor, so
   * Color.Unspecified yields an unspecified foreground.
   */
  constructor(color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null, fontStyle: FontStyle? = null, fontSynthesis: FontSynthesis? = null, fontFamily: FontFamily? = null, fontFeatureSettings: String? = null, letterSpacing: TextUnit = TextUnit.Unspecified, baselineShift: BaselineShift? = null, textGeometricTransform: TextGeometricTransform? = null, localeList: LocaleList? = null, background: Color = Color.Unspecified, textDecoration: TextDecoration? = null, shadow: Shadow? = null) : this(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null, null)

  /**
   * Checks whether all attributes except the foreground, text decoration, shadow and draw style
   * are the same as those of [other].
   *
   * @see onMatchesDecorations
   */
  fun onMatchesTextStyle(other: SpanStyle): Boolean {
    // The identity check returns early. Otherwise all twelve attributes, platformStyle among them,
    // must be equal by ==, so font families compare by their own equals here rather than by
    // identity as in mergeSpanStyle.
    return this === other || fontSize == other.fontSize && fontWeight == other.fontWeight && fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis && fontFamily == other.fontFamily && fontFeatureSettings == other.fontFeatureSettings && letterSpacing == other.letterSpacing && baselineShift == other.baselineShift && textGeometricTransform == other.textGeometricTransform && localeList == other.localeList && background == other.background && platformStyle == other.platformStyle
  }

  /**
   * Checks whether the foreground, text decoration, shadow and draw style are the same as those of
   * [other].
   *
   * @see onMatchesTextStyle
   */
  fun onMatchesDecorations(other: SpanStyle): Boolean {
    // Unlike onMatchesTextStyle there is no identity shortcut, and the foreground is compared as
    // one TextForegroundStyle value with ==.
    return color == other.color && textDecoration == other.textDecoration && shadow == other.shadow && drawStyle == other.drawStyle
  }

  /**
   * Merges the attributes specified in [other] into this style; a null [other] returns this style.
   *
   * @see mergeSpanStyle
   */
  fun onMergeWith(other: SpanStyle?): SpanStyle {
    // A null other returns this same instance, so merging with an optional style creates nothing
    // new.
    return if (other == null) {
      this
    } else {
      // The receiver is the base and other supplies the overrides. For example, this with 14.sp
      // and Bold merged with an other that sets only fontSize 20.sp gives 20.sp and Bold, because
      // other's null weight leaves Bold in place.
      this.mergeSpanStyle(other.color.color, other.color.brush, other.color.alpha, other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle)
    }
  }

  override fun equals(other: Any?): Boolean {
    // Identity and type checks come first; then both attribute groups must match, which together
    // cover all sixteen fields.
    if (this === other) return true
    if (other !is SpanStyle) return false
    return onMatchesTextStyle(other) && onMatchesDecorations(other)
  }

  override fun hashCode(): Int {
    // Starts from the foreground's color, brush and alpha, then folds in each remaining field with
    // the multiplier 31; a null field contributes 0.
    var result = color.color.hashCode()
    result = 31 * result + (color.brush?.hashCode() ?: 0)
    result = 31 * result + color.alpha.hashCode()
    result = 31 * result + fontSize.hashCode()
    result = 31 * result + (fontWeight?.hashCode() ?: 0)
    result = 31 * result + (fontStyle?.hashCode() ?: 0)
    result = 31 * result + (fontSynthesis?.hashCode() ?: 0)
    result = 31 * result + (fontFamily?.hashCode() ?: 0)
    result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
    result = 31 * result + letterSpacing.hashCode()
    result = 31 * result + (baselineShift?.hashCode() ?: 0)
    result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
    result = 31 * result + (localeList?.hashCode() ?: 0)
    result = 31 * result + background.hashCode()
    result = 31 * result + (textDecoration?.hashCode() ?: 0)
    result = 31 * result + (shadow?.hashCode() ?: 0)
    result = 31 * result + (platformStyle?.hashCode() ?: 0)
    result = 31 * result + (drawStyle?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Prints the foreground as separate color, brush and alpha entries, the same split that
    // hashCode uses.
    return "SpanStyle(" + "color=${color.color}, " + "brush=${color.brush}, " + "alpha=${color.alpha}, " + "fontSize=$fontSize, " + "fontWeight=$fontWeight, " + "fontStyle=$fontStyle, " + "fontSynthesis=$fontSynthesis, " + "fontFamily=$fontFamily, " + "fontFeatureSettings=$fontFeatureSettings, " + "letterSpacing=$letterSpacing, " + "baselineShift=$baselineShift, " + "textGeometricTransform=$textGeometricTransform, " + "localeList=$localeList, " + "background=$background, " + "textDecoration=$textDecoration, " + "shadow=$shadow, " + "platformStyle=$platformStyle, " + "drawStyle=$drawStyle" + ")"
  }

}
