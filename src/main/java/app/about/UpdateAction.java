/*
 * A Function0 with two behaviours chosen by kind. Kind 0 sets the state to false and then runs the
 * wrapped action, so the state is already false when the action sees it. Any other kind hands the
 * action and state to a Stripe bank account form function and returns its result.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;

public final class UpdateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public UpdateAction(kotlin.jvm.functions.Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                // The action runs after the state change, so anything it reads from state sees
                // false.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return USBankAccountFormKt.g(this.action, state);
        }
    }
}
