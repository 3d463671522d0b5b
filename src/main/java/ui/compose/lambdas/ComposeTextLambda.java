/*
 * Defers one of six text composables, picked by kind, until Compose supplies a Composer and an
 * int. Every target receives text and formData. The first constructor fixes kind 0 and the second
 * takes kind from the caller. Any value other than 0 to 4 falls to H6TextKt.a.
 */
package ui.compose.lambdas;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import coroutine.CoroutineUtils;

import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.ErrorMessageKt;
import com.stripe.android.paymentsheet.ui.MandateTextKt;
import com.stripe.android.ui.core.elements.H4TextKt;
import com.stripe.android.uicore.elements.H6TextKt;

import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {

    // Selects the composable that invoke() calls
    public final int kind;

    /**
     * Passed to every target; kind 0 hands it over after the Composer, and the other kinds pass it
     * before flags.
     */
    public final int number;

    public final String text;

    public final Modifier formData;

    /**
     * Holds the changed flags: kind 0 rebuilds them before use, and kinds 1 to 5 forward them
     * unchanged.
     */
    public final int flags;

    public ComposeTextLambda(final int number, final String text, final Modifier formData, final int flags) {
        this.kind = 0;
        this.number = number;
        this.text = text;
        this.formData = formData;
        this.flags = flags;
    }

    public ComposeTextLambda(final String text, final Modifier formData, final int number, final int flags, final int kind) {
        this.kind = kind;
        this.text = text;
        this.formData = formData;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // The incoming int is ignored, and flags 2 becomes updateChangedFlags(3) once bit
                // 0 is set.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                CoroutineUtils.launch(this.text, this.formData, composer, this.number, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 to 5 share one argument order, forward the incoming int unboxed and
                // return the target's result.
                return USBankAccountFormKt.h(text, formData, number, flags, (Composer) o, (int) o2);
            }
            case 2: {
                return ErrorMessageKt.b(text, formData, number, flags, (Composer) o, (int) o2);
            }
            case 3: {
                return MandateTextKt.a(text, formData, number, flags, (Composer) o, (int) o2);
            }
            case 4: {
                return H4TextKt.a(text, formData, number, flags, (Composer) o, (int) o2);
            }
            default: {
                return H6TextKt.a(text, formData, number, flags, (Composer) o, (int) o2);
            }
        }
    }
}
