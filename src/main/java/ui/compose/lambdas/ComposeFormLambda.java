/*
 * Defers one call to ByteCodec.decode until Compose invokes it with a Composer, then passes the
 * six stored values through and returns Unit.
 */
package ui.compose.lambdas;

import kotlin.Unit;

import codec.ByteCodec;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposeFormLambda implements Function2 {
    public final int value;

    public final Function1 callback;

    public final Modifier formData;

    public final int extra;

    public final int changed;

    public final int defaults;

    public ComposeFormLambda(int value, Function1 callback, Modifier formData, int extra, int changed, int defaults) {
        this.value = value;
        this.callback = callback;
        this.formData = formData;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer)o2).intValue();
        // The incoming int is unboxed and discarded. The flags come from changed with bit 0 set,
        // so changed 4 gives updateChangedFlags(5).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed last and unchanged, after the rebuilt flags.
        ByteCodec.decode(this.value, this.callback, this.formData, this.extra, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
