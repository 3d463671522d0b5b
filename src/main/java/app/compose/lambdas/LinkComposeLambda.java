/*
 * Packs four captured objects and a flags int so that one Function2 can run one of seven
 * composable calls, chosen by kind, with the Composer and changed value it is invoked with. Each
 * constructor stores its four arguments so that invoke passes them to the target call in the order
 * they were given to the constructor. The field names do not match the roles the arguments play.
 * Kinds 2, 3 and 5 have their own typed constructors. Kinds 0, 1, 4 and any value above 5 use the
 * generic constructor, whose component argument sets kind.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import codec.ByteCodec;

import screens.SettingsScreenKt;

import app.translate.LanguageSettings;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class LinkComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own cases, and any other value
     * reaches the BacsMandateConfirmationFormKt.i call.
     */
    public final int kind;

    /**
     * The four slots are untyped and each branch casts them. If a constructor gets objects that
     * don't fit the kind, the ClassCastException only appears when invoke runs.
     */
    public final Object second;
    public final Object fourth;

    public final Object first;
    public final Object third;
    /**
     * Changed bits captured at construction. Kinds 0 and 1 set bit 0 and pass the result through
     * RecomposeScopeImplKt.updateChangedFlags. The other kinds pass flags unchanged, next to the
     * unboxed second invoke argument.
     */
    public final int flags;

    /**
     * Kind 5: branch 5 reads first, fourth, second and third, so the call receives the modifier,
     * the account, onConfirmVerification and onStartOver in that order.
     */
    public LinkComposeLambda(androidx.compose.ui.Modifier self, LinkAccount email, Function0 onConfirmVerification, Function0 onStartOver, int changed1) {
        kind = 5;
        first = self;
        fourth = email;
        second = onConfirmVerification;
        third = onStartOver;
        flags = changed1;
    }

    /**
     * Kind 2: the arguments are stored first to fourth, which is the same order branch 2 reads
     * them.
     */
    public LinkComposeLambda(LinkAppBarState state, Function0 onBack, Function1 onSwitchToEmailLogin, Function0 onNoThanks, int changed1) {
        kind = 2;
        first = state;
        second = onBack;
        third = onSwitchToEmailLogin;
        fourth = onNoThanks;
        flags = changed1;
    }

    /**
     * Kind 3: pay goes to third and testMode to second, matching the order branch 3 reads. The
     * call still gets linkAccount, pay, testMode and shouldAttachBillingAddres.
     */
    public LinkComposeLambda(LinkAccount linkAccount, Function1 pay, Function0 testMode, Function0 shouldAttachBillingAddres, int changed1) {
        kind = 3;
        first = linkAccount;
        third = pay;
        second = testMode;
        fourth = shouldAttachBillingAddres;
        flags = changed1;
    }

    /**
     * Generic form for the kinds without a typed constructor. param1, param2, param5 and param6
     * land in first, fourth, third and second, and the branches read them back in that order. For
     * kind 0 they must be a LanguageSettings, a LocalDate, a Function1 and a Function0.
     */
    public LinkComposeLambda(Object param1, Object param2, Object param5, Object param6, int changed1, int component) {
        kind = component;
        first = param1;
        fourth = param2;
        third = param5;
        second = param6;
        flags = changed1;
    }

    /**
     * Kinds 0 and 1 ignore $changed and return Unit after the call. Every other kind unboxes
     * $changed as an Integer, so a null there throws, and returns whatever its target call
     * returns.
     */
    @Override public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) $composer;
                // Bit 0 is set before the update, so flags 4 becomes 5 going into
                // updateChangedFlags.
                int s = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                Object first = this.first;
                Object p1 = fourth;

                Function1 function1 = (Function1) this.third;
                Function0 action = (Function0) this.second;

                LanguageSettings languageSettings = (LanguageSettings) first;
                LocalDate t = (LocalDate) p1;


                SettingsScreenKt.DateRow(languageSettings, t, function1, action, composer, s);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) $composer;
                int s1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                Object first1 = this.first;
                Object p5 = fourth;
                String function2 = (String) this.third;
                Function0 onChange = (Function0) this.second;

                ByteCodec.TextRow((androidx.compose.ui.graphics.vector.ImageVector) first1, (String) p5, function2, onChange, composer2, s1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) $composer;
                int changed = (Integer) $changed;

                Object l = this.first;
                Object m = fourth;
                Function1 function12 = (Function1) this.third;
                Function0 onBack = (Function0) this.second;

                LinkAppBarState linkAppBarState = (LinkAppBarState) l;
                int changed2 = flags;

                return LinkAppBarKt.f(linkAppBarState, onBack, function12, (Function0) m, changed2, composer3, changed);
            case 3:
                Composer composer4 = (Composer) $composer;
                int changed4 = (Integer) $changed;

                Object obj = this.first;
                Object obj2 = fourth;
                Function1 function13 = (Function1) this.third;
                Function0 action2 = (Function0) this.second;

                LinkAccount linkAccount = (LinkAccount) obj;
                Function1 pay = function13;
                Function0 testMode = action2;

                Function0 shouldAttachBillingAddress = (Function0) obj2;
                int s3 = flags;

                return LinkContentKt.g(linkAccount, pay, testMode, shouldAttachBillingAddress, s3, composer4, changed4);
            case 4:
                Composer composer5 = (Composer) $composer;
                int changed5 = (Integer) $changed;

                Object $this$SignUpScreen = this.first;
                Object $clicked = fourth;
                Object linkInlineSignupMode = this.third;
                Object merchantName = this.second;

                PhoneNumberController phoneNumberController = (PhoneNumberController) $this$SignUpScreen;

                TextFieldController emailController = (TextFieldController) $clicked;
                SignUpScreenState state = (SignUpScreenState) linkInlineSignupMode;
                Function0 onExpandClicked = (Function0) merchantName;

                return SignUpScreenKt.e(phoneNumberController, emailController, state, onExpandClicked, flags, composer5, changed5);
            case 5:
                Composer composer6 = (Composer) $composer;
                int changed6 = (Integer) $changed;

                Object linkAuth = this.first;

                Object linkAccount2 = this.fourth;
                Object onDismiss = this.second;

                Function0 action3 = (Function0) this.third;
                Function0 action4 = (Function0) onDismiss;

                androidx.compose.ui.Modifier formData = (androidx.compose.ui.Modifier) linkAuth;

                return VerificationDialogKt.b(formData, (LinkAccount) linkAccount2, action4, action3, flags, composer6, changed6);
            // Reached by kind 6 and by any kind outside 0 to 5. All four slots must hold strings,
            // or the casts throw.
            default:
                Composer composer7 = (Composer) $composer;
                int changed7 = (Integer) $changed;

                Object element = this.first;
                Object format = this.third;
                Object buttonText = this.second;

                return BacsMandateConfirmationFormKt.i((String) element, (String) fourth, (String) format, (String) buttonText, flags, composer7, changed7);
        }
    }
}
