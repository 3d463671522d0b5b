/*
 * A three-argument suspend lambda that runs one of six bodies chosen by variant, each written as a
 * resumable state machine. invoke takes two inputs and a continuation, creates a fresh instance
 * for that call, stores the inputs in firstArg and secondArg, and starts invokeSuspend. Variant 0
 * awaits a ScopeCallback call and reports whether its Result succeeded. Variants 1 to 4 await the
 * delegate function and emit its value to a FlowCollector. Variant 5 collects a flow taken from
 * the delegate into the collector. label and firstArg carry state across a suspension and are read
 * back on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.home

import app.checkout.ScopeCallback
import app.lambdas.ComposeFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

// variant selects which wrapped callback the lambda runs
class SuspendDispatchLambda(
    completion: Continuation<Any?>?,
    val delegate: Any?,
    val variant: Int
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    /**
     * The value is 0 before the first step and 1 while awaiting the delegate call. It is 2 while
     * awaiting emit, in variants 1 to 4 only. Any other value on resume throws.
     */
    var label: Int = 0
    /**
     * Holds the first string for variant 0 and the FlowCollector for the other variants. It is
     * cleared once no longer needed, so a suspended instance does not keep it alive.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    /**
     * Same as the primary constructor with delegate and continuation swapped. invoke uses both
     * forms to the same effect.
     */
    constructor(delegate: Any?, completion: Continuation<Any?>?, variant: Int) : this(completion, delegate, variant)

    /**
     * Every branch casts p3 to the caller's continuation. The casts on p1 and p2 fail at once if a
     * variant receives the wrong argument types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> SuspendDispatchLambda(delegate as ScopeCallback, p3 as Continuation<Any?>, variant).also {
            it.firstArg = p1 as String
            it.secondArg = p2 as String
        }.invokeSuspend(Result.success(Unit))

        1 -> SuspendDispatchLambda(delegate as (Any?, Any?) -> Any?, p3 as Continuation<Any?>, variant).also {
            it.firstArg = p1 as FlowCollector<Any?>
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))

        // The array in secondArg must hold at least three elements, which become the delegate's
        // first three arguments.
        2 -> SuspendDispatchLambda(p3 as Continuation<Any?>, delegate as (Any?, Any?, Any?, Any?) -> Any?, 2).also {
            it.firstArg = p1 as FlowCollector<Any?>
            it.secondArg = p2 as Array<Any?>
        }.invokeSuspend(Result.success(Unit))

        // Here the array must hold at least four elements.
        3 -> SuspendDispatchLambda(p3 as Continuation<Any?>, delegate as (Any?, Any?, Any?, Any?, Any?) -> Any?, 3).also {
            it.firstArg = p1 as FlowCollector<Any?>
            it.secondArg = p2 as Array<Any?>
        }.invokeSuspend(Result.success(Unit))

        // Here only the first two array elements are passed, so the array needs at least two.
        4 -> SuspendDispatchLambda(delegate as (Any?, Any?, Any?) -> Any?, p3 as Continuation<Any?>, 4).also {
            it.firstArg = p1 as FlowCollector<Any?>
            it.secondArg = p2 as Array<Any?>
        }.invokeSuspend(Result.success(Unit))

        else -> SuspendDispatchLambda(p3 as Continuation<Any?>, delegate as ComposeFunction, 5).also {
            it.firstArg = p1 as FlowCollector<Any?>
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
    }

    /** Runs [block] with this lambda as its continuation, as the compiled state machine did. */
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    override fun invokeSuspend(result: Result<Any?>): Any? = run { when (variant) {
        0 -> {
            val suspended = COROUTINE_SUSPENDED
            val value: Any?
            if (label != 0) {
                // A resume in state 1 carries the ScopeCallback result, or its exception, which
                // getOrThrow rethrows.
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                // Whether the callback completed at once or after resuming, its value is the Result
                // checked below.
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                val value1 = firstArg as String
                val value2 = secondArg as String
                // Clearing firstArg after reading it keeps the string out of the suspended
                // instance.
                firstArg = null
                label = 1
                value = (delegate as ScopeCallback).g(value1, value2, this)
                // On suspension the callback later resumes this lambda, which re-enters through
                // the label 1 branch.
                if (value === suspended) return@run suspended
            }
            // true when the callback finished without a failure result
            (value as Result<*>).isSuccess
        }

        1 -> {
            val suspended = COROUTINE_SUSPENDED
            // On a resume in state 1 the delegate's value arrives in result, so it is captured
            // here before the branch. On a fresh start the delegate call overwrites it.
            var emitted: Any? = result.getOrNull()
            val collector: FlowCollector<Any?>
            if (label != 0) {
                if (label != 1) {
                    // State 2 means emit has finished, so the only work left is to surface an emit
                    // failure.
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    return@run Unit
                }
                collector = firstArg as FlowCollector<Any?>
                result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val argument = secondArg
                // The collector is kept in firstArg so the resume path above can recover it if the
                // delegate suspends.
                firstArg = collector
                label = 1
                emitted = (delegate as (Any?, Any?) -> Any?).invoke(argument, this)
                if (emitted === suspended) return@run suspended
            }
            // firstArg is cleared before emitting, because the collector is already held in a
            // local and state 2 does not need it.
            firstArg = null
            label = 2
            // emit is started with this lambda as its continuation. If emit suspends, resumption
            // lands in the state 2 branch and returns Unit.
            if (callSuspend { collector.emit(emitted) } === suspended) return@run suspended
            Unit
        }

        2 -> {
            val suspended = COROUTINE_SUSPENDED
            var emitted: Any? = result.getOrNull()
            val collector: FlowCollector<Any?>
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    return@run Unit
                }
                collector = firstArg as FlowCollector<Any?>
                result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val value = secondArg as Array<Any?>
                firstArg = collector
                label = 1
                // Same steps as variant 1, except the delegate receives the first three array
                // elements. For example, secondArg [a, b, c] leads to delegate(a, b, c, this).
                emitted = (delegate as (Any?, Any?, Any?, Any?) -> Any?).invoke(value[0], value[1], value[2], this)
                if (emitted === suspended) return@run suspended
            }
            firstArg = null
            label = 2
            if (callSuspend { collector.emit(emitted) } === suspended) return@run suspended
            Unit
        }

        3 -> {
            val suspended = COROUTINE_SUSPENDED
            var emitted: Any? = result.getOrNull()
            val collector: FlowCollector<Any?>
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    return@run Unit
                }
                collector = firstArg as FlowCollector<Any?>
                result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val value = secondArg as Array<Any?>
                firstArg = collector
                label = 1
                // As in variant 2, but four array elements are spread before the continuation.
                emitted = (delegate as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(value[0], value[1], value[2], value[3], this)
                if (emitted === suspended) return@run suspended
            }
            firstArg = null
            label = 2
            if (callSuspend { collector.emit(emitted) } === suspended) return@run suspended
            Unit
        }

        4 -> {
            val suspended = COROUTINE_SUSPENDED
            var emitted: Any? = result.getOrNull()
            val collector: FlowCollector<Any?>
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    return@run Unit
                }
                collector = firstArg as FlowCollector<Any?>
                result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val value = secondArg as Array<Any?>
                firstArg = collector
                label = 1
                // As in variant 2, but two array elements are spread, so the delegate takes three
                // arguments including the continuation.
                emitted = (delegate as (Any?, Any?, Any?) -> Any?).invoke(value[0], value[1], this)
                if (emitted === suspended) return@run suspended
            }
            firstArg = null
            label = 2
            if (callSuspend { collector.emit(emitted) } === suspended) return@run suspended
            Unit
        }

        else -> {
            // Variant 5 has one suspension point, the flow collection. Resuming in state 1 means
            // collection has finished, so the result is Unit.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                outcome = Unit
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val source = (delegate as ComposeFunction).m
                label = 1
                // A ThrowingCollector is rejected by throwing its stored exception before
                // collection starts, so no value reaches it.
                if (collector is ThrowingCollector) throw collector.e
                // after starting collection the lambda reports suspension unless collection already finished
                outcome = callSuspend { source.collect(collector) }
            }
            outcome
        }
    } }
}
