/*
 * Composable lambda that stores four untyped arguments plus changed and defaults masks. By
 * variant, it casts them to the parameter types of one content function and calls it. Variant 0
 * renders an entry through EntryImageLoader.renderEntry. Variants 1 to 6 call single-letter
 * library functions, passing the four objects, both masks, the composer and the incoming flags.
 * The types passed to the constructor must match the casts in the chosen branch, or invoke throws
 * ClassCastException.
 */
package app.about;

import com.cymedex.kiro.data.model.Entry;
import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.common.ui.ElementsBottomSheetLayoutKt;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonColors;
import com.stripe.android.paymentsheet.ui.PrimaryButtonShape;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonTypography;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeShapes;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.StripeTypography;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function1;

import app.entry.EntryImageLoader;
import app.lambdas.CategoryViewModel;
import app.translate.LanguageSettings;
import androidx.compose.foundation.ScrollState;

public final class SheetContentRouter implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Untyped because each variant casts it differently: a CategoryViewModel for 0, a Function2
     * for 1, a StripeBottomSheetState for 2, and so on.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Change bits recorded by the caller. Only variant 0 alters them before use.
     */
    public final int changed;
    /**
     * Passed unchanged to every callee, variant 0 included.
     */
    public final int defaults;

    public SheetContentRouter(Object first, Object second, Object third, Object fourth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Only variant 0 sets bit 0 of changed and passes it through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags. The other
                // variants hand changed and defaults to the callee exactly as stored.
                int update = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The four fields map in order to the view model, the language settings, a
                // callback and the entry.
                Object viewModelArg = this.first;
                // Variant 0 returns the shared kotlin.Unit.INSTANCE value. The other branches return whatever
                // their callee returns.
                EntryImageLoader.renderEntry((CategoryViewModel) viewModelArg, (LanguageSettings) this.second, (kotlin.jvm.functions.Function0) this.third, (Entry) this.fourth, composer, update, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                // Unlike variant 0, this branch keeps the incoming flags and passes them last.
                int intValue = ((Integer) flagsArg).intValue();
                // Variants 1 to 6 share one argument order: the four objects in field order, then
                // changed, defaults, the composer and the flags.
                return BottomSheetScaffoldKt.a((kotlin.jvm.functions.Function2) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.ui.Modifier) this.third, (ScrollState) this.fourth, this.changed, this.defaults, composer2, intValue);
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                // Here third is a Function0 and fourth a Function2, so the field roles differ from
                // variant 1.
                return ElementsBottomSheetLayoutKt.a((StripeBottomSheetState) this.first, (androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function2) this.fourth, this.changed, this.defaults, composer3, intValue2);
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                int intValue3 = ((Integer) flagsArg).intValue();
                // first must hold the SelectPaymentMethod state, and second and third must both be
                // Function1 callbacks.
                return CustomerSheetScreenKt.l((CustomerSheetViewState.SelectPaymentMethod) this.first, (Function1) this.second, (Function1) this.third, (androidx.compose.ui.Modifier) this.fourth, this.changed, this.defaults, composer4, intValue3);
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                int intValue4 = ((Integer) flagsArg).intValue();
                // Uses the same Modifier and ScrollState slots as variant 1, but first and second
                // hold a view model and a flow type.
                return PaymentSheetScreenKt.b((BaseSheetViewModel) this.first, (PaymentSheetFlowType) this.second, (androidx.compose.ui.Modifier) this.third, (ScrollState) this.fourth, this.changed, this.defaults, composer5, intValue4);
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
                int intValue5 = ((Integer) flagsArg).intValue();
                // Variant 5 and the default share one layout: three styling objects, then a
                // Function2 in fourth.
                return PrimaryButtonThemeKt.a((PrimaryButtonColors) this.first, (PrimaryButtonShape) this.second, (PrimaryButtonTypography) this.third, (kotlin.jvm.functions.Function2) this.fourth, this.changed, this.defaults, composer6, intValue5);
            default:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
                int intValue6 = ((Integer) flagsArg).intValue();
                // Any variant other than 0 to 5, negatives included, takes this branch.
                return StripeThemeKt.g((StripeColors) this.first, (StripeShapes) this.second, (StripeTypography) this.third, (kotlin.jvm.functions.Function2) this.fourth, this.changed, this.defaults, composer7, intValue6);
        }
    }
}
