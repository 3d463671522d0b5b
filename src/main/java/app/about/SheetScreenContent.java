/*
 * Stores nine arguments at construction and replays them to EntryImageLoader.showSheet each time
 * Compose calls invoke with a composer. The output therefore depends only on those stored values
 * and the composer.
 */
package app.about;

import kotlin.jvm.functions.Function1;

import app.entry.EntryImageLoader;

/**
 * Single-purpose callback that forwards its captured arguments to showSheet unchanged. The
 * exception is changed, which gets bit 0 set and goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
 */
public final class SheetScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Final and set once, so showing a different text needs a new instance of this lambda.
     */
    public final String text;
    public final Function1 onTextChange;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag;
    public final int number;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;
    public final int defaults;

    public SheetScreenContent(String text, Function1 onTextChange, String label, androidx.compose.ui.Modifier modifier, boolean flag, int number, kotlin.jvm.functions.Function0 action, int changed, int defaults) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // For example, a stored changed of 0 becomes 1 before updateChangedFlags. The incoming
        // flags are not forwarded.
        int update = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The recomputed flags go just before defaults, which is passed unaltered.
        EntryImageLoader.showSheet(this.text, this.onTextChange, this.label, this.modifier, this.flag, this.number, this.action, composer, update, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
