/*
 * Composable lambda that sends one text value and a captured changed mask to a content function
 * picked by variant. Variants 0 and 1 call EntryImageLoader's showLabel and showTitle and return
 * Unit. The remaining variants call single-letter library functions and return what those return.
 * Compose invokes it with a composer and an Integer of flags.
 */
package app.about;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.ui.WalletsDividerKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenIconsKt;
import com.stripe.android.uicore.elements.SectionUIKt;

import app.entry.EntryImageLoader;

public final class SectionContentRouter implements kotlin.jvm.functions.Function2 {
    /**
     * 0 and 1 go to EntryImageLoader, 2 to 5 each map to one library class, and any other value
     * goes to SectionUIKt.e.
     */
    public final int variant;
    public final String text;
    /**
     * Change bits captured when the lambda was built and reused on every invocation.
     */
    public final int changed;

    public SectionContentRouter(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Variants 0 and 1 set bit 0 of changed, pass it through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags and drop the
                // incoming flags. Variants 2 and above pass changed untouched together with the
                // incoming flags and return the callee's result.
                int update = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EntryImageLoader.showLabel(this.text, composer, update);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // For example, a stored changed of 6 becomes 7, with bit 0 set, before
                // updateChangedFlags. The result then goes to showTitle.
                int update2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EntryImageLoader.showTitle(this.text, composer2, update2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // These callees take the text and changed first, then the composer and the
                // incoming flags. Variants 3 to 5 and the default use the same order.
                return LinkButtonKt.c(this.text, this.changed, (androidx.compose.runtime.Composer) composerArg, ((Integer) flagsArg).intValue());
            case 3:
                return UpdatePaymentMethodUIKt.w(this.text, this.changed, (androidx.compose.runtime.Composer) composerArg, ((Integer) flagsArg).intValue());
            case 4:
                return WalletsDividerKt.a(this.text, this.changed, (androidx.compose.runtime.Composer) composerArg, ((Integer) flagsArg).intValue());
            case 5:
                return ManageScreenIconsKt.b(this.text, this.changed, (androidx.compose.runtime.Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return SectionUIKt.e(this.text, this.changed, (androidx.compose.runtime.Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
