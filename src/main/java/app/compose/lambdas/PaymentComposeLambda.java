/*
 * Wraps one captured argument and an int of changed bits so that a single Function2 can run one of
 * twenty-one composable calls, chosen by kind. When invoked, each branch casts target to the type
 * its call needs and passes options, the Composer and the second invoke argument. Kind 0 is the
 * exception: it rewrites options through RecomposeScopeImplKt.updateChangedFlags, ignores the
 * incoming changed value and returns Unit. All other kinds return whatever their call returns.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.RowScope;

import com.stripe.android.common.ui.PaymentElementComposeKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.content.EmbeddedContent;
import com.stripe.android.paymentsheet.CreateIntentCallback;
import com.stripe.android.paymentsheet.ExternalPaymentMethodConfirmHandler;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import screens.SettingsScreenKt;

import app.translate.LanguageSettings;

public final class PaymentComposeLambda implements Function2 {
    /**
     * Values 0 to 19 have their own cases. Any other value, including a negative one, takes the
     * default RowStyle branch.
     */
    public final int kind;
    /**
     * The single captured argument, cast per kind. If it doesn't match the kind's type, a
     * ClassCastException is thrown when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Changed bits from construction. Kind 0 sets bit 0 and passes the result through
     * updateChangedFlags; the other kinds pass options unchanged before the Composer.
     */
    public final int options;

    /**
     * The parameter order (options, kind, target) differs from the field order. Swapping the two
     * ints compiles fine but selects a different branch.
     */
    public PaymentComposeLambda(int options, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.options = options;
    }

    /**
     * Every branch except 0 unboxes changed as an Integer, so a null second argument throws there.
     */
    @Override public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer composer3 = (Composer) composer;
                // Example: options 0 becomes 1 before updateChangedFlags, and the incoming changed
                // value is not read in this branch.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(options | 1);
                SettingsScreenKt.SettingsScreen((LanguageSettings) target, composer3, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int changed2 = (Integer) changed;
                Object onCreateIntentCallback = target;
                // Kinds 1 and 2 call two different PaymentElementComposeKt functions. They differ
                // only by kind and by whether target is a CreateIntentCallback or an
                // ExternalPaymentMethodConfirmHandler.
                return PaymentElementComposeKt.b((CreateIntentCallback) onCreateIntentCallback, options, (Composer) composer, changed2);
            case 2:
                int changed3 = (Integer) changed;
                Object confirmExternalPaymentMethod = target;
                return PaymentElementComposeKt.a((ExternalPaymentMethodConfirmHandler) confirmExternalPaymentMethod, options, (Composer) composer, changed3);
            case 3:
                int changed4 = (Integer) changed;
                Object viewModel = target;
                return CustomerSheetScreenKt.b((CustomerSheetViewModel) viewModel, options, (Composer) composer, changed4);
            case 4:
                int changed5 = (Integer) changed;
                Object state = target;
                // Target must be the RowScope the caller is composing in; the scope is captured
                // here and replayed on every invoke.
                return LinkButtonKt.i((RowScope) state, options, (Composer) composer, changed5);
            case 5:
                int changed6 = (Integer) changed;
                Object modifiersContent = target;
                return ScrollableTopLevelColumnKt.a((kotlin.jvm.functions.Function3) modifiersContent, options, (Composer) composer, changed6);
            case 6:
                int changed7 = (Integer) changed;
                Object viewModel2 = target;
                return PaymentMethodScreenKt.b((PaymentMethodViewModel) viewModel2, options, (Composer) composer, changed7);
            case 7:
                int changed8 = (Integer) changed;
                Object viewModel3 = target;
                return SignUpScreenKt.b((SignUpViewModel) viewModel3, options, (Composer) composer, changed8);
            case 8:
                int changed9 = (Integer) changed;
                Object viewModel4 = target;
                return VerificationScreenKt.b((VerificationViewModel) viewModel4, options, (Composer) composer, changed9);
            case 9:
                int changed10 = (Integer) changed;
                Object merchantName = target;
                return WalletScreenKt.p((ResolvableString) merchantName, options, (Composer) composer, changed10);
            case 10:
                int changed11 = (Integer) changed;
                Object viewState = target;
                return EmbeddedPaymentElement.a((EmbeddedPaymentElement) viewState, options, (Composer) composer, changed11);
            case 11:
                int changed12 = (Integer) changed;
                Object content = target;
                return EmbeddedContent.a((EmbeddedContent) content, options, (Composer) composer, changed12);
            case 12:
                int changed13 = (Integer) changed;
                Object viewModel5 = target;
                return AutocompleteScreenKt.c((AutocompleteViewModel) viewModel5, options, (Composer) composer, changed13);
            case 13:
                int changed14 = (Integer) changed;
                Object viewModel6 = target;
                // Target must be an A7.a_2; no other branch takes that type.
                return InputAddressScreenKt.d((A7.a_2) viewModel6, options, (Composer) composer, changed14);
            case 14:
                int changed15 = (Integer) changed;
                Object interactor = target;
                return CvcRecollectionScreenKt.i((CvcRecollectionInteractor) interactor, options, (Composer) composer, changed15);
            case 15:
                int changed16 = (Integer) changed;
                Object formData = target;
                return DefaultPaymentMethodLabelKt.a((androidx.compose.ui.Modifier) formData, options, (Composer) composer, changed16);
            case 16:
                int changed17 = (Integer) changed;
                Object viewModel7 = target;
                // Kinds 16, 17 and 18 all call PaymentSheetScreenKt, using c, j and d
                // respectively. Each casts target to a different view model type, so passing the
                // wrong one of the three throws.
                return PaymentSheetScreenKt.c((PaymentOptionsViewModel) viewModel7, options, (Composer) composer, changed17);
            case 17:
                int changed18 = (Integer) changed;
                Object viewModel8 = target;
                return PaymentSheetScreenKt.j((PaymentSheetViewModel) viewModel8, options, (Composer) composer, changed18);
            case 18:
                int changed19 = (Integer) changed;
                Object viewModel9 = target;
                return PaymentSheetScreenKt.d((BaseSheetViewModel) viewModel9, options, (Composer) composer, changed19);
            case 19:
                int changed20 = (Integer) changed;
                Object manageInteractor = target;
                return ManageScreenUIKt.c((ManageScreenInteractor) manageInteractor, options, (Composer) composer, changed20);
            // Also reached by any kind outside 0 to 19. Such a kind fails at the RowStyle cast
            // unless target happens to be a RowStyle.
            default:
                int changed21 = (Integer) changed;
                Object rowStyle = target;
                return PaymentMethodEmbeddedLayoutUIKt.d((PaymentSheet.Appearance.Embedded.RowStyle) rowStyle, options, (Composer) composer, changed21);
        }
    }
}
