package app.home

import app.checkout.ScopeCallback
import app.lambdas.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class InitSuspendLambda(
    val repository: ScopeCallback,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    /**
     * value is ignored. A new instance per call keeps the label at 0 for each run.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return InitSuspendLambda(repository, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as InitSuspendLambda).invokeSuspend(Unit)

    /**
     * Label 0 starts repository.c. Label 1 means that call suspended and has now resumed, which
     * completes the lambda.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            CoroutineUtils.V(result)
            return Unit
        }
        CoroutineUtils.V(result)
        label = 1
        if (repository.c(this) === suspended) return suspended
        return Unit
    }
}
