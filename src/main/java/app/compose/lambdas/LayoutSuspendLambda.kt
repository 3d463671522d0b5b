/*
 * Coroutine state machine implemented directly on SuspendLambda for a pointer input block. invoke
 * makes a fresh copy through create, binding the PointerInputScope, and then runs invokeSuspend.
 * The first step builds three handlers from the captured states and runs horizontal drag detection
 * with this object as its continuation. label tells a later resume to finish instead of starting
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambdas

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.time.YearMonth

/**
 * Suspend lambda run with a pointer input scope. It starts the gesture loop with handlers built
 * from the captured [state], [scope] and [rowState].
 */
internal class LayoutSuspendLambda(
    val state: MutableFloatState,
    val scope: MutableState<Boolean>,
    val rowState: MutableState<YearMonth>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started and 1 means waiting on drag detection; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    // The pointer input scope this lambda was created for.
    var pointerScope: Any? = null

    /**
     * p2 must be the caller's Continuation. Each call works on a new instance, so pointerScope and
     * label are never shared between runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerInputScope?, p2 as Continuation<*>) as LayoutSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val pointerScope = this.pointerScope as PointerInputScope?
                val onStart = ScrollResetLambda(state, scope, 0)
                // As wired below, kind 0 runs when a drag ends and kind 1 when a drag is
                // cancelled.
                val onEnd = ScrollResetLambda(state, scope, 1)
                val onUpdate = MonthSwipeHandler(scope, state, rowState)
                // label is set before the call so that, if detection suspends and later resumes
                // this continuation, invokeSuspend takes branch 1.
                this.label = 1
                // detectHorizontalDragGestures(onDragEnd, onDragCancel, onHorizontalDrag), run with
                // this lambda as its continuation.
                val gestures: suspend PointerInputScope.() -> Unit = {
                    detectHorizontalDragGestures(
                        onDragEnd = { onStart.invoke() },
                        onDragCancel = { onEnd.invoke() },
                        onHorizontalDrag = { change, dragAmount -> onUpdate.invoke(change, dragAmount) },
                    )
                }
                val outcome = (gestures as Function2<Any?, Any?, Any?>).invoke(pointerScope, this)
                if (outcome === suspended) return suspended
            }
            1 -> {
                // Rethrows a failure that drag detection resumed with; on success control falls
                // through to Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val scope = scope
        val rowState = rowState
        val lambda = LayoutSuspendLambda(
            state,
            scope,
            rowState,
            completion as Continuation<Any?>
        )
        lambda.pointerScope = value
        return lambda as Continuation<Unit>
    }
}
