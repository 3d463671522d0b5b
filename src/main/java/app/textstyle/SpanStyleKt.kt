/*
 * Supplies shared default attribute values, the merge rule behind SpanStyle.onMergeWith, and
 * helpers for interpolating between attribute values. mergeSpanStyle first checks whether any
 * given attribute would change the receiver and returns the receiver itself when none would.
 * Otherwise it builds a new SpanStyle attribute by attribute. The foreground is resolved in two
 * steps: the given brush or color becomes a foreground, which is then reconciled with the
 * receiver's own. selectByFraction and lerpTextUnit pick or blend a value for a fraction between
 * start and stop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.textstyle

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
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
import androidx.compose.ui.text.style.modulate
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp

val defaultFontSize: TextUnit = 14.sp

val zeroSize: TextUnit = 0.sp

val defaultColor: Color = Color.Transparent

/**
 * Color.Black is a specified color, so this resolves to a solid black foreground.
 */
val defaultBrush: TextForegroundStyle = if (Color.Black != Color.Unspecified) TextForegroundStyle.from(Color.Black) else TextForegroundStyle.Unspecified

/**
 * Returns a copy of this [SpanStyle] in which every given attribute that is specified replaces the
 * attribute of this style. If nothing would change, this style itself is returned. The platform
 * style of this style takes precedence over the given one.
 */
fun SpanStyle.mergeSpanStyle(color: Color, brush: Brush?, alpha: Float, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color, textDecoration: TextDecoration?, shadow: Shadow?, platformStyle: PlatformSpanStyle?, drawStyle: DrawStyle?): SpanStyle {
  // Each clause fires only for a given value that is set and differs from the receiver, matching
  // the replacement rules below. The brush clause is the exception: a null brush against a
  // receiver that has one also counts as a change.
  val requiresAlloc = fontSize.isSpecified && fontSize != this.fontSize ||
    brush == null && color != Color.Unspecified && color != this.color.color ||
    fontStyle != null && fontStyle != this.fontStyle ||
    fontWeight != null && fontWeight != this.fontWeight ||
    // font families are compared by identity
    fontFamily != null && fontFamily !== this.fontFamily ||
    letterSpacing.isSpecified && letterSpacing != this.letterSpacing ||
    textDecoration != null && textDecoration != this.textDecoration ||
    brush != this.color.brush ||
    brush != null && alpha != this.color.alpha ||
    fontSynthesis != null && fontSynthesis != this.fontSynthesis ||
    fontFeatureSettings != null && fontFeatureSettings != this.fontFeatureSettings ||
    baselineShift != null && baselineShift != this.baselineShift ||
    textGeometricTransform != null && textGeometricTransform != this.textGeometricTransform ||
    localeList != null && localeList != this.localeList ||
    background != Color.Unspecified && background != this.background ||
    shadow != null && shadow != this.shadow ||
    platformStyle != null && platformStyle != this.platformStyle ||
    drawStyle != null && drawStyle != this.drawStyle
  // The merge would change nothing, so the receiver is returned and no new SpanStyle is built.
  if (!requiresAlloc) return this

  return SpanStyle(when {
    // A given brush wins over a given color; the color is used only when the brush is null.
    brush != null -> {
      when (brush) {
        is SolidColor -> {
          // a solid brush becomes a plain color with the alpha applied
          var otherAlphaOverridden = brush.value.modulate(alpha)
          // An unspecified result becomes an unspecified foreground, which the next step replaces
          // with the receiver's foreground.
          if (otherAlphaOverridden != Color.Unspecified) {
            TextForegroundStyle.from(otherAlphaOverridden)
          } else {
            TextForegroundStyle.Unspecified
          }
        }
        is ShaderBrush -> TextForegroundStyle.from(brush, alpha)
      }
    }
    color != Color.Unspecified -> TextForegroundStyle.from(color)
    else -> TextForegroundStyle.Unspecified
  }.let {
    when {
      // When both the new foreground and the receiver's are shader brushes, the new brush is kept,
      // but a NaN alpha on it takes the receiver's alpha instead.
      it.brush is ShaderBrush && this@mergeSpanStyle.color.brush is ShaderBrush ->
        TextForegroundStyle.from(it.brush, if (it.alpha.isNaN()) this@mergeSpanStyle.color.alpha else it.alpha)
      // A receiver with a shader brush keeps it against a solid or unspecified new foreground, so
      // merging a plain color cannot remove a shader.
      it.brush !is ShaderBrush && this@mergeSpanStyle.color.brush is ShaderBrush -> this@mergeSpanStyle.color
      it == TextForegroundStyle.Unspecified -> this@mergeSpanStyle.color
      else -> it
    }
  }, if (fontSize.isSpecified) {
    // Sizes and spacing fall back when not isSpecified and colors when equal to Color.Unspecified,
    // while nullable attributes fall back through ?:.
    fontSize
  } else {
    this.fontSize
  }, fontWeight ?: this.fontWeight, fontStyle ?: this.fontStyle, fontSynthesis ?: this.fontSynthesis, fontFamily ?: this.fontFamily, fontFeatureSettings ?: this.fontFeatureSettings, if (letterSpacing.isSpecified) {
    letterSpacing
  } else {
    this.letterSpacing
  }, baselineShift ?: this.baselineShift, textGeometricTransform ?: this.textGeometricTransform, localeList ?: this.localeList, if (background != Color.Unspecified) {
    background
  } else {
    this.background
  }, textDecoration ?: this.textDecoration, shadow ?: this.shadow, this.platformStyle ?: platformStyle, drawStyle ?: this.drawStyle)
}

/**
 * Steps instead of blending: fractions below 0.5 give start, and 0.5 or more, including values
 * above 1, give stop.
 */
internal fun <T> Float.selectByFraction(start: T, stop: T) = if (this < 0.5f) {
  start
} else {
  stop
}

// Interpolates two specified sizes; otherwise picks one of them by the fraction.
fun lerpTextUnit(start: TextUnit, stop: TextUnit, fraction: Float): TextUnit = when {
  // When both sizes are specified they blend linearly, so 10.sp to 20.sp at 0.25 gives 12.5.sp. If
  // either is unspecified the value jumps instead, so 0.3 returns start and 0.7 returns stop.
  start.isSpecified && stop.isSpecified -> lerp(start, stop, fraction)
  else -> fraction.selectByFraction(start, stop)
}
