package app.about;

import runtime.StateHolder;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Handles a boolean result. true opens the sheet and starts loading; false does nothing and
 * returns Unit.
 */
public final class SheetCallback implements Function1 {
    public final coroutines.TaskScope scope;
    public final StateHolder showSheet;
    public final Context context;
    public final app.translate.LanguageSettings content;
    public final StateHolder walletsState;
    public final StateHolder title;
    public final StateHolder mandate;
    public final StateHolder processing;

    public SheetCallback(coroutines.TaskScope scope, StateHolder showSheet, Context context, app.translate.LanguageSettings content, StateHolder walletsState, StateHolder title, StateHolder mandate, StateHolder processing) {
        this.scope = scope;
        this.showSheet = showSheet;
        this.context = context;
        this.content = content;
        this.walletsState = walletsState;
        this.title = title;
        this.mandate = mandate;
        this.processing = processing;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean bool = (Boolean) p0;
        if (bool) {
            Boolean value = Boolean.TRUE;
            // showSheet is set to true before the coroutine is launched, so the sheet is already
            // open when loading begins.
            showSheet.setValue(value);
            StateHolder title = this.mandate;
            StateHolder mandate = this.processing;
            Context context = this.context;
            app.translate.LanguageSettings content = this.content;
            StateHolder state1 = this.walletsState;
            StateHolder state2 = this.title;
            // The coroutine gets walletsState, title, mandate and processing in that field order,
            // followed by showSheet. The local names here do not match the fields they hold.
            LoadStatsCoroutine coroutine = new LoadStatsCoroutine(context, content, state1, state2, title, mandate, showSheet, null);
            coroutines.Launcher.launch(scope, null, null, coroutine, 3);
        }
        return base.UnitValue.VALUE;
    }
}
