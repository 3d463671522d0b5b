/*
 * Packs the arguments of one of ten composable calls into a single Function2 that Compose can
 * invoke later with a Composer and an int. Each constructor fixes kind, except the one that takes
 * kind as a parameter, and stores its objects in the untyped first, second and third fields.
 * invoke casts those fields back to the types that kind's target expects, so a wrong pairing
 * throws ClassCastException. Kinds 0 and 1 rebuild the changed flags from a stored int and return
 * Unit. Kinds 2 to 9 forward both stored ints and the incoming int and return the target's result.
 */
package ui.compose.lambdas;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import app.components.FileNameGenerator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.lambdas.CategoryViewModel;

import androidx.compose.ui.Modifier;

import maps.CategoryLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.SectionFieldErrorController;
import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda implements Function2 {
    /**
     * Modifier handed to every target except kind 0's NavItem.
     */
    public final Modifier formData;

    /**
     * Boolean argument passed by every kind, at the position its target expects.
     */
    public final boolean flag;

    /**
     * Holds a kind-specific object that invoke casts back per kind, for instance to a List for
     * kind 1 or to a String for kind 8.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * For kind 0 this holds the changed flags and for kind 1 a plain leading argument; kinds 2 to
     * 9 forward it unchanged.
     */
    public final int firstInt;

    /**
     * For kind 1 this holds the changed flags; kinds 2 to 9 forward it unchanged right after
     * firstInt.
     */
    public final int secondInt;

    // Selects the composable that invoke() calls
    public final int kind;


    /**
     * Kind 9 reaches the default branch, with the controller in first, the label in second and the
     * content in third, as TextFieldUIKt.w's call casts them.
     */
    public ComposeContentLambda(final Modifier formData, final TextFieldController textFieldController, final boolean flag, final Integer label, final Function2 content, final int firstInt, final int secondInt) {
        this.kind = 9;
        this.formData = formData;
        this.first = textFieldController;
        this.flag = flag;
        this.second = label;
        this.third = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 1: firstInt is the leading argument of CategoryLayout.render, and secondInt supplies
     * its changed flags.
     */
    public ComposeContentLambda(final int firstInt, final List items, final CategoryViewModel categoryViewModel, final boolean flag, final Function0 action, final Modifier formData, final int secondInt) {
        this.kind = 1;
        this.firstInt = firstInt;
        this.first = items;
        this.second = categoryViewModel;
        this.flag = flag;
        this.third = action;
        this.formData = formData;
        this.secondInt = secondInt;
    }

    /**
     * Kind 6: the set, list and identifier go to FormUIKt.c, with flag placed between the set and
     * the list.
     */
    public ComposeContentLambda(final Set set, final boolean flag, final List list, final IdentifierSpec identifierSpec, final Modifier formData, final int firstInt, final int secondInt) {
        this.kind = 6;
        this.first = set;
        this.flag = flag;
        this.second = list;
        this.third = identifierSpec;
        this.formData = formData;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 8 stores the string in first and the number in second, and invoke passes second before
     * first.
     */
    public ComposeContentLambda(final Integer n, final String s, final Modifier formData, final boolean flag, final Function2 composeFunction, final int firstInt, final int secondInt) {
        this.kind = 8;
        this.second = n;
        this.first = s;
        this.formData = formData;
        this.flag = flag;
        this.third = composeFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 5: the scope, interactor and row style go to PaymentMethodEmbeddedLayoutUIKt.c.
     */
    public ComposeContentLambda(final ColumnScope layoutScope, final PaymentMethodVerticalLayoutInteractor paymentMethodVerticalLayoutInteractor, final boolean flag, final Modifier formData, final PaymentSheet.Appearance.Embedded.RowStyle rowStyle, final int firstInt, final int secondInt) {
        this.kind = 5;
        this.first = layoutScope;
        this.second = paymentMethodVerticalLayoutInteractor;
        this.flag = flag;
        this.formData = formData;
        this.third = rowStyle;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The kind is taken as given. invoke casts first to AddressController for kind 4 and to
     * CardDetailsSectionController for kind 7, so controller must be castable to that type. A kind
     * outside 0 to 8 falls to the default branch.
     */
    public ComposeContentLambda(final boolean flag, final SectionFieldErrorController controller, final Object second, final Object third, final Modifier formData, final int firstInt, final int secondInt, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = controller;
        this.second = second;
        this.third = third;
        this.formData = formData;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 2: the two callbacks keep their order, second then third, as CustomerSheetScreenKt.a
     * receives them.
     */
    public ComposeContentLambda(final CustomerSheetViewState customerSheetViewState, final boolean flag, final Modifier formData, final Function1 function1, final Function1 function2, final int firstInt, final int secondInt) {
        this.kind = 2;
        this.first = customerSheetViewState;
        this.flag = flag;
        this.formData = formData;
        this.second = function1;
        this.third = function2;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 3: the payment details, text controller and CVC controller reach WalletScreenKt.j in
     * constructor order.
     */
    public ComposeContentLambda(final ConsumerPaymentDetails.PaymentDetails paymentDetails, final TextFieldController textFieldController, final CvcController cvcController, final boolean flag, final Modifier formData, final int firstInt, final int secondInt) {
        this.kind = 3;
        this.first = paymentDetails;
        this.second = textFieldController;
        this.third = cvcController;
        this.flag = flag;
        this.formData = formData;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 0 restarts a bottom-bar tab item: firstInt holds the changed flags; the item takes no
     * modifier or defaults, so formData and secondInt go unused.
     */
    public ComposeContentLambda(final String s, final ImageVector formHelper, final boolean flag, final Function0 action, final Modifier formData, final int firstInt, final int secondInt) {
        this.kind = 0;
        this.first = s;
        this.second = formHelper;
        this.flag = flag;
        this.third = action;
        this.formData = formData;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only kinds 0 to 8 have their own case; every other value, including 9, runs the default
        // branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Bit 0 is set before updateChangedFlags, so firstInt 6 becomes 6 | 1 = 7. The
                // icon in second is passed ahead of the label in first.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 0x1);
                FileNameGenerator.INSTANCE.NavItem((ImageVector)second, (String)first, flag, (Function0)third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)o;
                // Rebuilds the flags the same way as kind 0 but from secondInt; firstInt and
                // formData travel as ordinary arguments.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondInt | 0x1);
                Function0 action = (Function0)third;
                Modifier data = formData;
                CategoryLayout.render(firstInt, (List)first, (CategoryViewModel)second, flag, action, data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 to 9 unbox the incoming int and pass it through, so a non-Integer second
                // argument throws; they return whatever the target returns.
                return CustomerSheetScreenKt.a((CustomerSheetViewState)first, flag, formData, (Function1)second, (Function1)third, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 3: {
                return WalletScreenKt.j((ConsumerPaymentDetails.PaymentDetails)first, (TextFieldController)second, (CvcController)third, flag, formData, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 4: {
                return USBankAccountFormKt.f(flag, (AddressController)first, (IdentifierSpec)second, (SameAsShippingElement)third, formData, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 5: {
                return PaymentMethodEmbeddedLayoutUIKt.c((ColumnScope)first, (PaymentMethodVerticalLayoutInteractor)second, flag, formData, (PaymentSheet.Appearance.Embedded.RowStyle)third, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 6: {
                return FormUIKt.c((Set)first, flag, (List)second, (IdentifierSpec)third, formData, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 7: {
                // Kind 7 reads a Set from second, so the kind-taking constructor must be given one
                // there.
                return CardDetailsSectionElementUIKt.a(flag, (CardDetailsSectionController)first, (Set)second, (IdentifierSpec)third, formData, firstInt, secondInt, (Composer)o, (int)o2);
            }
            case 8: {
                return SectionUIKt.d((Integer)second, (String)first, formData, flag, (Function2)third, firstInt, secondInt, (Composer)o, (int)o2);
            }
            default: {
                // Kind 9 and any unmatched kind: formData leads the argument list here.
                return TextFieldUIKt.w(formData, (TextFieldController)first, flag, (Integer)second, (Function2)third, firstInt, secondInt, (Composer)o, (int)o2);
            }
        }
    }
}
