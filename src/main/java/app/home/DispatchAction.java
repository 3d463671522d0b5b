/*
 * Bundles many unrelated zero-argument calls into one Function0 class. The constructor stores a
 * target object and a kind number, and invoke casts the target to the type that kind expects and
 * returns that call's result. Kind 0 is the one path that starts background work, launching a
 * GlobalScope coroutine for a ScopeCallback; PaymentLaunchCoroutine builds exactly this kind and
 * hands it to its block. Kinds 1 and 2 count elements, and every other kind forwards the target to
 * a static helper in the Stripe Android SDK. Both fields are final, so one instance always repeats
 * the same call.
 */
package app.home;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.checkout.ScopeCallback;

import kotlin.Unit;

import com.cymedex.kiro.data.model.Entry;
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.cards.DefaultCardAccountRangeStore;
import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.core.storage.SharedPreferencesStorage;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.cardscan.CardScanActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler;
import com.stripe.android.uicore.image.DrawablePainter;
import com.stripe.android.uicore.utils.StateFlowsComposeKt;
import com.stripe.android.view.BecsDebitWidget;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardWidgetViewModel;

import java.util.List;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

// One shared no-argument action; kind selects which wrapped call runs on target.
public final class DispatchAction implements Function0<Object> {
    /**
     * Set once in the constructor; values 0 to 28 have their own branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object, so a mismatch between target and kind is caught only when invoke casts it,
     * as a ClassCastException, not at construction.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order; for example new
     * DispatchAction(action, 0) is the kind 0 launcher.
     */
    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns a value: Unit for kind 0, a boxed Integer for kinds 1 and 2, and
        // otherwise whatever the chosen helper returns.
        switch (kind) {
            case 0:
                // The returned Job is dropped, and GlobalScope with an empty context runs the
                // coroutine on Dispatchers.Default, so invoke does not wait for it and no screen
                // lifecycle cancels it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitSuspendLambda((ScopeCallback) target, null));
                return Unit.INSTANCE;
            case 1:
                // Counts the photos of an Entry and boxes the count; an entry holding three photos
                // gives Integer 3.
                return Integer.valueOf(((Entry) target).getPhotos().size());
            case 2:
                // Counts any List whatever its element type; an empty list gives Integer 0.
                return Integer.valueOf(((List) target).size());
            case 3:
                // Kinds 3 to 28 each cast target to the type shown in the cast, pass it to one
                // static helper and return that helper's result unchanged.
                return DefaultCardAccountRangeRepositoryFactory.b((DefaultCardAccountRangeRepositoryFactory) target);
            case 4:
                return DefaultCardAccountRangeStore.a((DefaultCardAccountRangeStore) target);
            case 5:
                return BottomSheetScaffoldKt.b((ScrollState) target);
            case 6:
                return SharedPreferencesStorage.a((SharedPreferencesStorage) target);
            case 7:
                return DefaultGooglePayRepository.a((DefaultGooglePayRepository) target);
            case 8:
                return VerificationDialogKt.c((VerificationViewModel) target);
            case 9:
                return EmbeddedPaymentElement.PaymentOptionDisplayData.a((EmbeddedPaymentElement.PaymentOptionDisplayData) target);
            case 10:
                return EmbeddedFormHelperFactory.a((EmbeddedFormHelperFactory) target);
            case 11:
                // target must be a CompletableJob. The inner cast to Job does not loosen
                // this requirement.
                return DefaultEmbeddedConfigurationHandler.a((CompletableJob) (Job) target);
            case 12:
                return DefaultEmbeddedContentHelper.l((DefaultEmbeddedContentHelper) target);
            case 13:
                return EmbeddedPaymentElementViewModelModule.Companion.a((EmbeddedConfirmationStateHolder) target);
            case 14:
                return CollectBankAccountModule.a((CollectBankAccountContract.Args) target);
            case 15:
                return Stripe3ds2TransactionViewModelFactory.a((Stripe3ds2TransactionContract.Args) target);
            case 16:
                // Kinds 16 and 17 both go to FlowControllerFactory, one with a ComponentActivity
                // target and the other with a Fragment target.
                return FlowControllerFactory.a((ComponentActivity) target);
            case 17:
                return FlowControllerFactory.b((Fragment) target);
            case 18:
                return NavigationHandler.d((NavigationHandler) target);
            case 19:
                return PaymentSheetScreen.SelectSavedPaymentMethods.b((PaymentSheetScreen.SelectSavedPaymentMethods) target);
            case 20:
                return ManageScreenInteractor.State.a((ManageScreenInteractor) target);
            case 21:
                return NewPaymentMethodRowButtonKt.c((DisplayablePaymentMethod) target);
            case 22:
                return BaseSheetViewModel.d((BaseSheetViewModel) target);
            case 23:
                return CardScanActivity.f((CardScanActivity) target);
            case 24:
                return StripeBottomSheetKeyboardHandler.a((StripeBottomSheetKeyboardHandler) target);
            case 25:
                return DrawablePainter.a((DrawablePainter) target);
            case 26:
                // The StateFlow is cast as a raw type, so its element type is not checked here.
                return StateFlowsComposeKt.a((StateFlow) target);
            case 27:
                return BecsDebitWidget.a((BecsDebitWidget) target);
            case 28:
                return CardNumberEditText.h((CardNumberEditText) target);
            default:
                // Reached by every kind outside 0 to 28, so an unexpected kind ends in a
                // ClassCastException unless target happens to be a CardWidgetViewModel.Factory.
                return CardWidgetViewModel.Factory.b((CardWidgetViewModel.Factory) target);
        }
    }
}
