/*
 * A LinearLayout that adds no behaviour; its two-argument constructor lets it be inflated from
 * XML.
 */
package wallet.parcel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class ButtonLayout extends LinearLayout {

    public ButtonLayout(Context cmd, AttributeSet set) {
        super(cmd, set);
    }
}
