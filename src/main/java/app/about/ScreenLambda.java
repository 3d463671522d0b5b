/*
 * A nine-argument Function2 that, by kind, re-runs one of two composables with seven stored
 * objects. Kind 0 shows the app's entry edit form. Any other kind calls a Stripe payment sheet
 * screen function. The field names only fit the second use: kind 0 casts the same seven slots to
 * an Entry, a view model, language values and callbacks.
 */
package app.about;

import com.cymedex.kiro.data.model.Entry;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object entry;
    public final Object flowType;
    public final Object title;
    public final Object mandate;
    public final Object walletsState;
    public final Object screen;
    public final Object processing;
    public final int flags;

    /**
     * kind comes last and flags next to last; the seven objects must be given in the order the
     * chosen branch's casts expect.
     */
    public ScreenLambda(Object entry, Object flowType, Object title, Object mandate, Object walletsState, Object screen, Object processing, int flags, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.flowType = flowType;
        this.title = title;
        this.mandate = mandate;
        this.walletsState = walletsState;
        this.screen = screen;
        this.processing = processing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 reads the slots as Entry, CategoryViewModel, AppLanguage, LanguageSettings,
            // two Function0 callbacks and a Function2, in field order from entry to processing.
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                // Setting the low bit turns, for example, stored flags 4 into 5 before
                // updateChangedFlags adjusts them.
                int d0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.entry.EntryEditForm.INSTANCE.show((Entry) entry, (app.lambdas.CategoryViewModel) flowType, (app.translate.AppLanguage) title, (app.translate.LanguageSettings) mandate, (kotlin.jvm.functions.Function0) walletsState, (kotlin.jvm.functions.Function0) screen, (kotlin.jvm.functions.Function2) processing, composer, d0);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so the payment screen call is also what a
            // mistyped kind runs.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                // Unboxing the second argument throws on null, and the int is passed after flags
                // as the call's last number.
                int intValue = (Integer) p1;
                return PaymentSheetScreenKt.n((BaseSheetViewModel) entry, (ResolvableString) flowType, (WalletsState) title, (WalletsProcessingState) mandate, (ResolvableString) walletsState, (PaymentSheetScreen) screen, (MandateText) processing, flags, composer, intValue);
            }
        }
    }
}
