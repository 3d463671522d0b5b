/*
 * A callback that takes a Boolean and, when it is true, opens a sheet and starts loading its data.
 * The sheet flag is set to true first, so the sheet is showing while a coroutine launched in the
 * given scope runs loadStatsCoroutine. That coroutine gets the context, the language settings, the
 * four state holders in the order walletsState, title, mandate, processing, and showSheet. A false
 * value does nothing, and it does not close the sheet.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SheetCallback implements Function1 {
    public final CoroutineScope scope;
    public final MutableState showSheet;
    public final Context context;
    public final app.translate.LanguageSettings content;
    public final MutableState walletsState;
    public final MutableState title;
    public final MutableState mandate;
    public final MutableState processing;

    public SheetCallback(CoroutineScope scope, MutableState showSheet, Context context, app.translate.LanguageSettings content, MutableState walletsState, MutableState title, MutableState mandate, MutableState processing) {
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
        // Unboxing throws a NullPointerException on a null argument, so callers must pass a real
        // Boolean.
        boolean bool = (Boolean) p0;
        if (bool) {
            Boolean value = Boolean.TRUE;
            // The flag is set before the launch, so the sheet shows even if loading fails or takes
            // a long time.
            showSheet.setValue(value);
            MutableState title = this.mandate;
            MutableState mandate = this.processing;
            Context context = this.context;
            app.translate.LanguageSettings content = this.content;
            MutableState state1 = this.walletsState;
            MutableState state2 = this.title;
            // The lambda ignores the CoroutineScope it receives and captures the fields instead;
            // the local names do not match the fields they read, so check the field order above
            // when changing this.
            Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> coroutine = (s, continuation) -> LoadStatsCoroutineKt.loadStatsCoroutine(context, content, state1, state2, title, mandate, showSheet, continuation);
            // The returned Job is dropped, so the load can be stopped only by cancelling scope
            // itself, and each true call starts another load.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        }
        return kotlin.Unit.INSTANCE;
    }
}
