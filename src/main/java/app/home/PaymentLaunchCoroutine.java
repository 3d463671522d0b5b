/*
 * Coroutine body that gives block a ready-made launcher: a kind 0 DispatchAction wrapping action,
 * which on invoke starts a GlobalScope coroutine for that ScopeCallback. Whether and when that
 * launch happens is up to block; this coroutine only hands the launcher over and completes with
 * Unit.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import app.checkout.ScopeCallback;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PaymentLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final ScopeCallback action;

    public PaymentLaunchCoroutine(Function1 function1, ScopeCallback scopeCallback, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
        this.action = scopeCallback;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured block and action into a new instance bound to the given
        // continuation; the scope is not stored.
        return new PaymentLaunchCoroutine(this.block, this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value returned by block.invoke is dropped, and each run builds a new DispatchAction.
        this.block.invoke(new DispatchAction(this.action, 0));
        return Unit.INSTANCE;
    }
}
