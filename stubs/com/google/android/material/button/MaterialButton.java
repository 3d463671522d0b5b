// Stand-in for Material Components' MaterialButton (not on the class path), reached only by the
// library body of a merged comparator; compile-only.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        throw new UnsupportedOperationException();
    }
}
