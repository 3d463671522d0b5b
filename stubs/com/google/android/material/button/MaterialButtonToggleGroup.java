// Stand-in for Material Components' MaterialButtonToggleGroup (not on the class path), reached only
// by the library body of a merged comparator; compile-only.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
