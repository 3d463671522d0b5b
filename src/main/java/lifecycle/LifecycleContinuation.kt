/*
 * Holds the suspension state of a lifecycle-bound call to EntryImageLoader.load. Resuming it
 * stores the result, sets the sign bit of label and calls load again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lifecycle

import androidx.lifecycle.Lifecycle
import images.EntryImageLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LifecycleContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: Lifecycle? = null
    var ref: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return EntryImageLoader.load(null as Lifecycle?, this)
    }
}
