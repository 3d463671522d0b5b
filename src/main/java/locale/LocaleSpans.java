/*
 * Converts a Compose locale list into an Android platform LocaleList, keeping the order of its
 * entries, and either wraps that list in a LocaleSpan for styled text or sets it as the text
 * locales of a paint. Both methods repeat the same steps: map each entry to its platform Locale,
 * copy the results into an array, and build the platform list from that array.
 */
package locale;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.intl.LocaleList;

import androidx.compose.ui.text.platform.AndroidTextPaint;

import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createLocaleSpan(LocaleList localeInfoList) {
        Object localeSpan;
        // Presized to the list's size when it is a Collection, otherwise to 10; the list still
        // grows as entries are added.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeInfoList, 10));
        Iterator iterator = localeInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] locales = (Locale[]) destination.toArray(new Locale[0]);
        Locale[] elements = Arrays.copyOf(locales, locales.length);
        // The platform LocaleList constructor rejects repeated locales, so two equal entries in
        // the input make this throw.
        android.os.LocaleList localeList = new android.os.LocaleList(elements);
        localeSpan = new LocaleSpan(localeList);
        return localeSpan;
    }

    public final void applyTextLocales(AndroidTextPaint localeTextTarget, LocaleList localeInfoList) {
        Locale[] locales;
        Locale[] elements;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeInfoList, 10));
        Iterator iterator = localeInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        locales = (Locale[]) destination.toArray(new Locale[0]);
        elements = Arrays.copyOf(locales, locales.length);
        localeTextTarget.setTextLocales(new android.os.LocaleList(elements));
    }
}
