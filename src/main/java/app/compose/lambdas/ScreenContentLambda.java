/*
 * Holds up to three captured objects plus a saved changed-flags int. When called with a Composer
 * and an Integer, it re-invokes one composable chosen by kind, casting the captured objects to
 * that composable's parameter types. Kinds 0 and 1 call app composables for an entry row and a
 * weighted profile row. Kinds 2 to 14, and every other value, call payment, wallet and mandate
 * composables from the imported UI library. The fields are final, so each call replays the same
 * captured arguments, matching the (Composer, Int) callback shape a recompose scope invokes.
 */
package app.compose.lambdas;

import kotlin.Unit;

import com.cymedex.kiro.data.model.Entry;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.SepaMandateActivityKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.forms.FormComposables;

import androidx.compose.ui.Modifier;

import app.profile.ProfileUi;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Restarts one of several composables; kind selects which one.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Saved changed bitmask from the original call. Kinds 0 and 1 pass it through
     * updateChangedFlags; the other kinds hand it on unchanged beside the caller's int.
     */
    public final int changedFlags;

    /**
     * Used when the third argument's static type is Function0: it lands in tertiary and the second
     * object in secondary. The last int is the kind and the one before it is the saved flags.
     */
    public ScreenContentLambda(Object object, Object object2, Function0 action, int n, int n2) {
        this.kind = n2;
        this.primary = object;
        this.secondary = object2;
        this.tertiary = action;
        this.changedFlags = n;
    }

    /**
     * The second and third objects are stored crosswise: object2 goes to tertiary and object3 to
     * secondary. A caller's argument order must therefore match how the chosen case reads those
     * fields; for example, kind 7 reads tertiary as the navigator and secondary as the screen.
     * Java picks this overload whenever the third argument's static type is not Function0.
     */
    public ScreenContentLambda(Object object, Object object2, Object object3, int n, int n2) {
        this.kind = n2;
        this.primary = object;
        this.tertiary = object2;
        this.secondary = object3;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                // OR-ing 1 sets the lowest bit of the saved flags, which the Compose runtime reads
                // as a force marker, and updateChangedFlags then adjusts the bits before they
                // reach entryRow. secondary is passed as the Modifier and tertiary as the click
                // action.
                FormComposables.entryRow((Entry)this.primary, (Function0)this.tertiary, (Modifier)this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                // Same restart pattern as kind 0, with the ImageVector, label string and action
                // taken from primary, secondary and tertiary in that order.
                ProfileUi.weightedRow((ImageVector)this.primary, (String)this.secondary, (Function0)this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // From here on, the saved flags and the caller's int go to the target as two
                // separate arguments with the composer between them. The target's own return value
                // is returned instead of Unit.INSTANCE.
                return LinkContentKt.c((Function1)this.primary, (Function1)this.secondary, (Function0)this.tertiary, this.changedFlags, composer, changed);
            }
            case 3: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return PaymentMethodScreenKt.a((PaymentMethodState)this.primary, (Function1)this.secondary, (Function0)this.tertiary, this.changedFlags, composer, changed);
            }
            case 4: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // Here tertiary is passed before secondary, unlike kinds 2, 3 and 5, so the two
                // Function1 values must have been stored in the matching fields.
                return WalletScreenKt.t((WalletUiState)this.primary, (Function1)this.tertiary, (Function1)this.secondary, this.changedFlags, composer, changed);
            }
            case 5: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return WalletScreenKt.v((WalletViewModel)this.primary, (Function1)this.secondary, (Function0)this.tertiary, this.changedFlags, composer, changed);
            }
            case 6: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return WalletScreenKt.f((WalletUiState)this.primary, (Function0)this.tertiary, (Function0)this.secondary, this.changedFlags, composer, changed);
            }
            case 7: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return ManageActivity.f((ManageActivity)this.primary, (ManageNavigator)this.tertiary, (ManageNavigator.Screen)this.secondary, this.changedFlags, composer, changed);
            }
            case 8: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return BacsMandateButtonKt.a((BacsMandateButtonType)this.primary, (String)this.secondary, (Function0)this.tertiary, this.changedFlags, composer, changed);
            }
            case 9: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // Kind 9 works only through the second constructor, with the scroll state as its
                // second object and the Function2 as its third. The first constructor would put a
                // Function0 where the ScrollState cast is made.
                return PaymentSheetScreenKt.f((BaseSheetViewModel)this.primary, (ScrollState)this.tertiary, (Function2)this.secondary, this.changedFlags, composer, changed);
            }
            case 10: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return RemovePaymentMethodDialogUIKt.a((DisplayableSavedPaymentMethod)this.primary, (Function0)this.tertiary, (Function0)this.secondary, this.changedFlags, composer, changed);
            }
            case 11: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return SavedPaymentMethodTabLayoutUIKt.g((SelectSavedPaymentMethodsInteractor)this.primary, (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState)this.tertiary, (Modifier)this.secondary, this.changedFlags, composer, changed);
            }
            case 12: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return SepaMandateActivityKt.a((String)this.primary, (Function0)this.tertiary, (Function0)this.secondary, this.changedFlags, composer, changed);
            }
            case 13: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // Kinds 13 and 14 differ only in the target and in casting secondary to a SEPA
                // debit or a US bank account payment method. A mismatch fails at that cast with
                // ClassCastException.
                return UpdatePaymentMethodUIKt.l((String)this.primary, (String)this.tertiary, (PaymentMethod.SepaDebit)this.secondary, this.changedFlags, composer, changed);
            }
            case 14: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                return UpdatePaymentMethodUIKt.m((String)this.primary, (String)this.tertiary, (PaymentMethod.USBankAccount)this.secondary, this.changedFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                // Every kind outside 0 to 14, not just 15, reaches this call. An unlisted kind
                // therefore shows up as a ClassCastException on the casts here unless the captured
                // objects happen to fit them.
                return PaymentMethodVerticalLayoutUIKt.i((PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction)this.primary, (Function0)this.tertiary, (Function0)this.secondary, this.changedFlags, composer, changed);
            }
        }
    }
}
