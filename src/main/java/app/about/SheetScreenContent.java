package app.about;

import kotlin.jvm.functions.Function1;

import app.entry.EntryImageLoader;

/**
 * Single-purpose callback that forwards its captured arguments to showSheet unchanged. The
 * exception is changed, which gets bit 0 set and goes through X.e_2.d0.
 */
public final class SheetScreenContent implements Q7.d_2 {
    public final String text;
    public final Function1 onTextChange;
    public final String label;
    public final j0.q_2 modifier;
    public final boolean flag;
    public final int number;
    public final Q7.a_2 action;
    public final int changed;
    public final int defaults;

    public SheetScreenContent(String text, Function1 onTextChange, String label, j0.q_2 modifier, boolean flag, int number, Q7.a_2 action, int changed, int defaults) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.label = label;
        this.modifier = modifier;
        this.flag = flag;
        this.number = number;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Q7.d_2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // flagsArg is only unboxed, never used. A null or non-Integer value still throws.
        X.o_2 composer = (X.o_2) composerArg;
        ((Integer) flagsArg).intValue();
        int update = X.e_2.d0(this.changed | 1);
        EntryImageLoader.showSheet(this.text, this.onTextChange, this.label, this.modifier, this.flag, this.number, this.action, composer, update, this.defaults);
        return B7.A_2.a;
    }
}
