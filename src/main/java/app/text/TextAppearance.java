/*
 * Reads a text appearance style once into fields, then applies its typeface, size, style, letter
 * spacing, colors and shadow to a TextPaint. updateDrawState calls updateMeasureState, which
 * applies a cached font resource at once. Otherwise it applies a fallback typeface and starts
 * fetchFontAsync, whose result reaches the paint through FontCallbackForwarder. fontLoaded is
 * shared state: once set, loadTypeface returns the stored typeface and fetchFontAsync answers
 * synchronously instead of fetching again.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import config.OfflineConfig;

import font.FontCallback;

import typefaceutil.TypefaceUtils;

import styleable.TextAppearanceStyleable;

import fontresult.TypefaceResultCallback;

public final class TextAppearance {
    public boolean fontLoaded = false;
    public final String fontFamilyName;
    public final int fontFamilyType;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final ColorStateList textColorLink;
    public float textSize;
    public final int textStyle;
    public Typeface typeface;

    public TextAppearance(Context context, int i) {
        TypedArray attributes = context.obtainStyledAttributes(i, TextAppearanceStyleable.TEXT_APPEARANCE);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = OfflineConfig.getColorStateList(context, attributes, 3);
        OfflineConfig.getColorStateList(context, attributes, 4);
        OfflineConfig.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // 1 selects sans-serif, 2 serif, 3 monospace and anything else the default family; 1 is
        // used when the attribute is absent.
        this.fontFamilyType = attributes.getInt(1, 1);
        // Prefer attribute 12 for the font family, falling back to attribute 10
        int fontFamilyIndex = attributes.hasValue(12) ? 12 : 10;
        // The same index yields both a font resource id and a raw string, which serves as a family
        // name in applyDefaultTypeface.
        this.fontResId = attributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = attributes.getString(fontFamilyIndex);
        attributes.getBoolean(14, false);
        this.textColorLink = OfflineConfig.getColorStateList(context, attributes, 6);
        this.shadowRadius = attributes.getFloat(7, 0.0f);
        this.shadowDx = attributes.getFloat(8, 0.0f);
        this.shadowDy = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray letterSpacingAttributes = context.obtainStyledAttributes(i, TextAppearanceStyleable.LETTER_SPACING);
        // hasValue separates an unset attribute from an explicit 0, so an unset spacing leaves the
        // paint's own value alone.
        this.hasLetterSpacing = letterSpacingAttributes.hasValue(0);
        this.letterSpacing = letterSpacingAttributes.getFloat(0, 0.0f);
        letterSpacingAttributes.recycle();
    }

    public final void applyDefaultTypeface() {
        Typeface baseTypeface;
        int style = this.textStyle;
        // A named family is tried first with textStyle; the generic family from fontFamilyType is
        // used only when that gives null.
        if (this.typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.typeface == null) {
            int family = this.fontFamilyType;
            if (family != 1) {
                if (family != 2) {
                    if (family != 3) {
                        baseTypeface = Typeface.DEFAULT;
                    } else {
                        baseTypeface = Typeface.MONOSPACE;
                    }
                } else {
                    baseTypeface = Typeface.SERIF;
                }
            } else {
                baseTypeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(baseTypeface, style);
        }
    }

    public final void fetchFontAsync(Context context, FontCallback fontCallback) {
        // A cached font is loaded synchronously; otherwise a fallback typeface is set first, so
        // one exists while the fetch runs.
        if (isFontResourceAvailable(context)) {
            loadTypeface(context);
        } else {
            applyDefaultTypeface();
        }
        int i = this.fontResId;
        // With no font resource there is nothing to fetch, so the fallback typeface is delivered
        // synchronously.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback typefaceResultCallback = new TypefaceResultCallback(this, fontCallback);
            // For a restricted context no fetch is attempted, and the result callback is told of
            // the failure asynchronously.
            if (context.isRestricted()) {
                typefaceResultCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, i, typefaceResultCallback, null);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            fontCallback.onFontLoadFailed(1);
        } catch (Exception unused2) {
            this.fontLoaded = true;
            fontCallback.onFontLoadFailed(-3);
        }
    }

    /**
     * Checks only the font cache without loading: false for a zero id or a restricted context.
     */
    public final boolean isFontResourceAvailable(Context context) {
        Typeface typeface = null;
        int i = this.fontResId;
        if (i != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, i);
            }
        }
        return typeface != null;
    }

    public final Typeface loadTypeface(Context context) {
        Typeface fontTypeface;
        // After the first call the stored typeface is returned, even when it is only the fallback.
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                // Load errors are swallowed. A found font is restyled with textStyle, and
                // applyDefaultTypeface fills in when none was found.
                fontTypeface = ResourcesCompat.getFont(context, this.fontResId);
                this.typeface = fontTypeface;
                if (fontTypeface != null) {
                    this.typeface = Typeface.create(fontTypeface, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        applyDefaultTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, FontCallback fontCallback) {
        updateMeasureState(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // The color is picked for the paint's drawable state, using the list's default color when
        // no state matches and a fixed color when textColor is null.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.textColorLink;
        textPaint.setShadowLayer(this.shadowDy, this.shadowRadius, this.shadowDx, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, FontCallback fontCallback) {
        if (isFontResourceAvailable(context)) {
            // A cached font is applied at once and no async fetch is started.
            applyTypeface(context, textPaint, loadTypeface(context));
            return;
        }
        applyDefaultTypeface();
        applyTypeface(context, textPaint, this.typeface);
        // The fallback is applied now, and the forwarder reapplies the fetched font to this same
        // paint when it arrives.
        fetchFontAsync(context, new FontCallbackForwarder(this, context, textPaint, fontCallback));
    }

    public final void applyTypeface(Context context, TextPaint p, Typeface tf) {
        // A configuration-adjusted typeface replaces tf whenever one is returned.
        Typeface adjustedTypeface = TypefaceUtils.adjustForConfiguration(context.getResources().getConfiguration(), tf);
        if (adjustedTypeface != null) {
            tf = adjustedTypeface;
        }
        p.setTypeface(tf);
        // Fake the style bits the typeface itself does not provide
        int style = (~tf.getStyle()) & this.textStyle;
        // Example: textStyle 3 (bold and italic) with a bold typeface (style 1) leaves 2, so there
        // is no fake bold but a -0.25 skew for italic.
        p.setFakeBoldText((style & 1) != 0);
        p.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        p.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            p.setLetterSpacing(this.letterSpacing);
        }
    }
}
