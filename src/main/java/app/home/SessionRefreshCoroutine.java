package app.home;

import state.MutableState;

import helpers.StateHelpers;

import common.UnitValue;

import concurrent.CoroutineScope;

import coroutines.Continuation;

import intrinsics.CoroutineSuspendState;

import suspending.SuspendLambda;

import results.CoroutineUtils;

import functions.ComposeFunction;

/**
 * Clears the boolean held in state. The body never suspends, so a single resume finishes it.
 */
public final class SessionRefreshCoroutine extends SuspendLambda implements ComposeFunction {
    public final MutableState state;

    public SessionRefreshCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override // suspending.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionRefreshCoroutine(this.state, continuation);
    }

    @Override // functions.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call. The scope argument is only cast and then dropped
        // by create.
        return ((SessionRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Unconditionally writes false, so a repeat run on an already false state changes nothing.
        StateHelpers.setBoolean(this.state, false);
        return UnitValue.INSTANCE;
    }
}
