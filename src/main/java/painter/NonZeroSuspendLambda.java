package painter;

import base.UnitValue;

import continuations.Continuation;

import coroutines.SuspendLambda;

import functions.ComposeFunction;

import intrinsics.CoroutineSuspendState;

import measure.Constraints;

import util.CoroutineUtils;

/**
 * Suspend predicate over Constraints that yields true unless Constraints.isZero holds for the
 * packed value. The timestamp field holds that packed value, not a time.
 */
public final class NonZeroSuspendLambda extends SuspendLambda implements ComposeFunction {
    public long timestamp;

    @Override
    public final Continuation create(Object constraints, Continuation continuation) {
        NonZeroSuspendLambda lambda = new NonZeroSuspendLambda(2, continuation);
        lambda.timestamp = ((Constraints) constraints).value;
        return lambda;
    }

    @Override
    public final Object invoke(Object constraints, Object continuation) {
        long value = ((Constraints) constraints).value;
        // Each call builds a fresh instance, so nothing carries over between calls.
        NonZeroSuspendLambda lambda = new NonZeroSuspendLambda(2, (Continuation) continuation);
        lambda.timestamp = value;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the check runs.
        CoroutineUtils.throwOnFailure(result);
        return !Constraints.isZero(this.timestamp);
    }

    public NonZeroSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
