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
import x.D0_2;

/**
 * Two-argument callback that picks one of seven render calls by variant. The four payload fields
 * are untyped, so each variant casts them to its own parameter types. If the constructor arguments
 * do not match the variant, the ClassCastException only appears when invoke runs, not at
 * construction.
 */
public final class SheetContentRouter implements Q7.d_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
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

    @Override // Q7.d_2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch unboxes flagsArg, so it must be a non-null Integer even where its value is
        // ignored.
        switch (this.variant) {
            case 0:
                X.o_2 composer = (X.o_2) composerArg;
                ((Integer) flagsArg).intValue();
                // Only variant 0 sets bit 0 of changed and passes it through X.e_2.d0. The other
                // variants hand changed and defaults to the callee exactly as stored.
                int update = X.e_2.d0(this.changed | 1);
                Object viewModelArg = this.first;
                // Variant 0 returns the shared B7.A_2.a value. The other branches return whatever
                // their callee returns.
                EntryImageLoader.renderEntry((CategoryViewModel) viewModelArg, (LanguageSettings) this.second, (Q7.a_2) this.third, (Entry) this.fourth, composer, update, this.defaults);
                return B7.A_2.a;
            case 1:
                X.o_2 composer2 = (X.o_2) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return BottomSheetScaffoldKt.a((Q7.d_2) this.first, (Q7.d_2) this.second, (j0.q_2) this.third, (D0_2) this.fourth, this.changed, this.defaults, composer2, intValue);
            case 2:
                X.o_2 composer3 = (X.o_2) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                return ElementsBottomSheetLayoutKt.a((StripeBottomSheetState) this.first, (j0.q_2) this.second, (Q7.a_2) this.third, (Q7.d_2) this.fourth, this.changed, this.defaults, composer3, intValue2);
            case 3:
                X.o_2 composer4 = (X.o_2) composerArg;
                int intValue3 = ((Integer) flagsArg).intValue();
                return CustomerSheetScreenKt.l((CustomerSheetViewState.SelectPaymentMethod) this.first, (Function1) this.second, (Function1) this.third, (j0.q_2) this.fourth, this.changed, this.defaults, composer4, intValue3);
            case 4:
                X.o_2 composer5 = (X.o_2) composerArg;
                int intValue4 = ((Integer) flagsArg).intValue();
                return PaymentSheetScreenKt.b((BaseSheetViewModel) this.first, (PaymentSheetFlowType) this.second, (j0.q_2) this.third, (D0_2) this.fourth, this.changed, this.defaults, composer5, intValue4);
            case 5:
                X.o_2 composer6 = (X.o_2) composerArg;
                int intValue5 = ((Integer) flagsArg).intValue();
                return PrimaryButtonThemeKt.a((PrimaryButtonColors) this.first, (PrimaryButtonShape) this.second, (PrimaryButtonTypography) this.third, (Q7.d_2) this.fourth, this.changed, this.defaults, composer6, intValue5);
            // Any variant above 5, or a negative one, lands here.
            default:
                X.o_2 composer7 = (X.o_2) composerArg;
                int intValue6 = ((Integer) flagsArg).intValue();
                return StripeThemeKt.g((StripeColors) this.first, (StripeShapes) this.second, (StripeTypography) this.third, (Q7.d_2) this.fourth, this.changed, this.defaults, composer7, intValue6);
        }
    }
}
