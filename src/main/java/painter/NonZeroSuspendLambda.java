/*
 * Suspend lambda that answers whether a packed constraints value is non-zero. Both create and
 * invoke build a fresh instance holding ConstraintsMath.value of the first argument in timestamp.
 * invoke then runs invokeSuspend at once. That rethrows a failed result and otherwise returns the
 * Boolean negation of ConstraintsMath.isZero without suspending.
 */
package painter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class NonZeroSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public long timestamp;

    @Override
    public final Continuation create(Object constraints, Continuation continuation) {
        NonZeroSuspendLambda lambda = new NonZeroSuspendLambda(2, continuation);
        lambda.timestamp = ConstraintsMath.value(constraints);
        return lambda;
    }

    @Override
    public final Object invoke(Object constraints, Object continuation) {
        long value = ConstraintsMath.value(constraints);
        NonZeroSuspendLambda lambda = new NonZeroSuspendLambda(2, (Continuation) continuation);
        lambda.timestamp = value;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return !ConstraintsMath.isZero(this.timestamp);
    }

    /**
     * Arity 2 counts the lambda's one value parameter plus its continuation.
     */
    public NonZeroSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
