/*
 * One Function2 type that stands for sixteen different composable calls, picked by kind and fed by
 * the two stored objects first and second. When invoked with a Composer and an Integer, kinds 0, 1
 * and any kind outside 0–14 call the app's own composables. They pass a mask built from the stored
 * flags and return Unit. Kinds 2 to 14 hand first, second, flags, the composer and the Integer to
 * Stripe payment UI functions and return whatever those return. The casts in each case fix which
 * types first and second must hold for that kind; a mismatch surfaces as a ClassCastException at
 * invoke time, not at construction.
 */
package app.about;

import com.cymedex.kiro.data.model.Entry;
import com.stripe.android.core.injection.NonFallbackInjector;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.StaticTextElement;
import com.stripe.android.ui.core.elements.StaticTextElementUIKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The changed mask saved when the lambda was made. Kinds 0, 1 and the default rebuild a mask
     * from it; kinds 2–14 pass it through unchanged.
     */
    public final int flags;

    /**
     * The parameter order (flags, kind, first, second) differs from the field order, so callers
     * must put flags first and kind second.
     */
    public ScreenContentLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Every branch unboxes or dereferences this Integer (intValue, unboxing into int, or
        // getClass), so a null second argument always throws a NullPointerException.
        Integer index = (Integer) p1;
        switch (kind) {
            case 0: {
                // The value is read only for its null check; these app composables build their
                // mask from the stored flags instead.
                index.intValue();
                // The low bit is set on the stored flags before updateChangedFlags processes them;
                // for example, flags 6 becomes 7 before processing.
                int d0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kind 0 expects first to be an Entry and second to be a CategoryViewModel.
                codec.ByteCodec.entryItem((Entry) first, (app.lambdas.CategoryViewModel) this.second, composer, d0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                index.intValue();
                int d0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kind 1 expects first to be an ImageVector and second to be a String label.
                app.profile.ProfileUi.iconLabel((ImageVector) first, (String) this.second, composer, d0);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // From kind 2 on, the Integer is unboxed and passed as the last int argument
                // beside the untouched flags, and the callee's result becomes this lambda's
                // result.
                int intValue = index;
                return LinkScreenContentKt.b((LinkActivityViewModel) first, (kotlin.jvm.functions.Function0) this.second, flags, composer, intValue);
            }
            case 3: {
                int intValue = index;
                return LinkContentKt.b((LinkAccount) first, (Function1) this.second, flags, composer, intValue);
            }
            case 4: {
                int intValue = index;
                return WalletScreenKt.c((ResolvableString) first, (kotlin.jvm.functions.Function0) this.second, flags, composer, intValue);
            }
            case 5: {
                int intValue = index;
                return AutocompleteScreenKt.b((NonFallbackInjector) first, (String) this.second, flags, composer, intValue);
            }
            case 6: {
                int intValue = index;
                return USBankAccountEmittersKt.a((USBankAccountFormViewModel) first, (USBankAccountFormArguments) this.second, flags, composer, intValue);
            }
            case 7: {
                int intValue = index;
                return PaymentSheetScreenKt.g((BaseSheetViewModel) first, (PaymentSheetFlowType) this.second, flags, composer, intValue);
            }
            case 8: {
                int intValue = index;
                return PaymentSheetScreenKt.k((ColumnScope) first, (WalletsProcessingState) this.second, flags, composer, intValue);
            }
            case 9: {
                int intValue = index;
                return PaymentSheetScreenKt.l((ColumnScope) first, (PaymentSheetScreen) this.second, flags, composer, intValue);
            }
            case 10: {
                int intValue = index;
                // Kind 10 expects a String and a boxed Integer; the Integer in second is passed as
                // an object, separate from the composer-side int.
                return PrimaryButtonKt.a((String) first, (Integer) this.second, flags, composer, intValue);
            }
            case 11: {
                int intValue = index;
                return UpdatePaymentMethodUIKt.p((CardBrand) first, (androidx.compose.ui.Modifier) this.second, flags, composer, intValue);
            }
            case 12: {
                int intValue = index;
                return UpdatePaymentMethodUIKt.q((UpdatePaymentMethodInteractor) first, (androidx.compose.ui.Modifier) this.second, flags, composer, intValue);
            }
            case 13: {
                int intValue = index;
                return EventReporterProviderUtilKt.a((EventReporter) first, (kotlin.jvm.functions.Function2) this.second, flags, composer, intValue);
            }
            case 14: {
                int intValue = index;
                return StaticTextElementUIKt.a((StaticTextElement) first, (androidx.compose.ui.Modifier) this.second, flags, composer, intValue);
            }
            // Any kind not listed, including negative values and 15 or more, ends here, so a wrong
            // kind quietly runs this branch instead of failing.
            default: {
                index.getClass();
                int d0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.second;
                nodes.ActionNode.render((nodes.ActionNode) (kotlin.jvm.functions.Function0) first, second, composer, d0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
