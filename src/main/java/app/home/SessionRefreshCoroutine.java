/*
 * Coroutine body that writes false into a Compose MutableState and finishes, so composables that
 * read that state can react. It suspends nowhere, so invoke performs the write at once on whatever
 * dispatcher started it.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SessionRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    /**
     * The state object is shared with the composition that created it; this class only writes to
     * it.
     */
    public SessionRefreshCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionRefreshCoroutine(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Writes false unconditionally, so running it twice leaves the same value as running it
        // once.
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
