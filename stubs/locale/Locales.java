package locale;

import java.util.List;

// Stand-in for Compose ui-text's intl.LocaleList, reached only by library bodies of merged
// classes; compile-only.
public class Locales {
    public Locales(List<Object> items) {
    }
}
