// Stand-in for an internal of Jetpack Compose (ImmHelper30 / SoftwareKeyboardControllerCompat), reached only by library bodies of merged
// classes; compile-only.
package app.view;

import android.view.View;

public final class KeyboardController {
    public View view;

    public KeyboardController(View view, int kind) {
        this.view = view;
    }
}
