/*
 * Wraps another Function0 and, whatever value kind holds, runs that action and returns Unit, so
 * any Function0 can stand where this type is expected.
 */
package app.about;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public ActionWrapper(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            default:
                // No case matches a particular kind, so every kind reaches this default branch;
                // the result of action is dropped and Unit is returned instead.
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
