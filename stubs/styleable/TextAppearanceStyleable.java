// Stand-in for Material Components' R.styleable.TextAppearance (AppCompat declares the same
// styleable, same order) and R.styleable.MaterialTextAppearance (index 0 android:letterSpacing),
// reached only by the library body app.text.TextAppearance.
package styleable;

public final class TextAppearanceStyleable {
    public static final int[] TEXT_APPEARANCE = androidx.appcompat.R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING = {android.R.attr.letterSpacing};

    private TextAppearanceStyleable() {
    }
}
