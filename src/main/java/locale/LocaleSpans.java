package locale;

import collections.CollectionSizing;

import intl.LocaleInfo;

import intl.LocaleInfoList;

import graphics.LocaleTextTarget;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    /**
     * Builds a LocaleSpan whose LocaleList keeps the order of the entries; an empty list gives an
     * empty LocaleList, and duplicate locales make LocaleList throw IllegalArgumentException.
     */
    public final Object createLocaleSpan(LocaleInfoList localeInfoList) {
        Object localeSpan;
        // Capacity is the list size when known, else 10; it only affects sizing.
        Collection destination = new ArrayList(CollectionSizing.sizeOrDefault(localeInfoList, 10));
        Iterator iterator = localeInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(((LocaleInfo) iterator.next()).locale);
        }
        Locale[] locales = (Locale[]) destination.toArray(new Locale[0]);
        Locale[] elements = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList(elements);
        localeSpan = new LocaleSpan(localeList);
        return localeSpan;
    }

    /**
     * Collects locales exactly as createLocaleSpan does but sets them on the target.
     */
    public final void applyTextLocales(LocaleTextTarget localeTextTarget, LocaleInfoList localeInfoList) {
        Locale[] locales;
        Locale[] elements;
        Collection destination = new ArrayList(CollectionSizing.sizeOrDefault(localeInfoList, 10));
        Iterator iterator = localeInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(((LocaleInfo) iterator.next()).locale);
        }
        locales = (Locale[]) destination.toArray(new Locale[0]);
        elements = Arrays.copyOf(locales, locales.length);
        localeTextTarget.setTextLocales(new LocaleList(elements));
    }
}
