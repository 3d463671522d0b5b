package app.about;

/**
 * Whatever kind holds, this runs the wrapped action and returns Unit, dropping the action's own
 * result.
 */
public final class ActionWrapper implements functions.Action {
    public final int kind;
    public final functions.Action action;

    public ActionWrapper(functions.Action action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            default:
                action.invoke();
                return base.UnitValue.VALUE;
        }
    }
}
