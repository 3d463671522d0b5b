package locale;

// Stand-in for Compose ui-text's intl.Locale built on a platform locale (its internal
// constructor), reached only by library bodies of merged classes; compile-only.
public class LocaleItem {
    public LocaleItem(java.util.Locale platformLocale) {
    }
}
