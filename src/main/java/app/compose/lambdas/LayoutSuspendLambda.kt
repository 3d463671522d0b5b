@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambdas

import gestures.GestureBlock
import gestures.GestureDefaults
import gestures.GestureMode
import holders.StateHolder
import holders.ValueHolder
import pointer.PointerScope
import support.GestureLoop
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda run with a pointer input scope. It starts the gesture loop with handlers built
 * from the captured [state], [scope] and [rowState].
 */
class LayoutSuspendLambda(
    val state: ValueHolder,
    val scope: StateHolder,
    val rowState: StateHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means the gesture loop has been entered. Any other value throws.
     */
    var label = 0

    // The pointer input scope this lambda was created for.
    var pointerScope: Any? = null

    /**
     * Each call runs a fresh copy from create, so pointerScope is never shared between
     * invocations.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope?, p2 as Continuation<*>) as LayoutSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows a failure delivered with the first resume.
                result.getOrThrow()
                val pointerScope = this.pointerScope as PointerScope?
                val onStart = GestureEventHandler(state, scope, 0)
                val onEnd = GestureEventHandler(state, scope, 1)
                val onUpdate = GestureUpdateHandler(scope, state, rowState)
                // Set before GestureLoop.run so that a resume after suspension goes to branch 1
                // instead of starting the loop again.
                this.label = 1
                val threshold = GestureDefaults.threshold
                val mode = GestureMode.DEFAULT
                val outcome = GestureLoop.run(
                    pointerScope,
                    GestureBlock(mode, onUpdate, onStart, onEnd, null),
                    this,
                )
                // The loop suspended; it resumes later through branch 1, which only rethrows a
                // failure.
                if (outcome === suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Copies the captured state into a new instance and stores value as its pointer scope.
     */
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
