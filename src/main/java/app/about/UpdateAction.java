package app.about;

import runtime.StateHolder;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;

/**
 * Kind 0 clears the state and then runs the action. Any other kind hands both to
 * USBankAccountFormKt.g.
 */
public final class UpdateAction implements functions.Action {
    public final functions.Action action;
    public final StateHolder state;

    public UpdateAction(functions.Action action, StateHolder state, int kind) {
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
                // The state is set to false before the action runs, so the action already sees
                // false.
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                this.action.invoke();
                return base.UnitValue.VALUE;
            default:
                return USBankAccountFormKt.g(this.action, state);
        }
    }
}
