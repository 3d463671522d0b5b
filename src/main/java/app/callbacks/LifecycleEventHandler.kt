/*
 * Observes lifecycle events and, depending on type, ties a MenuProvider, a Job with an x_2
 * collector, or back dispatching to the owner's lifecycle. target and payload are cast per type,
 * so a mismatched pair throws ClassCastException on the first event.
 */
package app.callbacks

import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleEventHandler(
    val type: Int,
    val target: Any?,
    val payload: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    target as MenuHostHelper
                    target.removeMenuProvider(payload as MenuProvider)
                    return
                }
                // The cast still runs on every other event, so a wrong target fails early.
                target as MenuHostHelper
                return
            }

            1 -> {
                val eventCollector = target as androidx.lifecycle.x_2
                val parentJob = payload as Job
                // This is checked before the state comparison because DESTROYED ranks below every
                // other state and would otherwise only set the flag.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    parentJob.cancel(null)
                    eventCollector.a()
                    return
                }
                // Example: with b at STARTED and the owner at CREATED the comparison is negative,
                // so a is set; once the owner reaches STARTED or RESUMED, a set flag is cleared
                // and a() runs.
                val comparison = source.lifecycle.currentState.compareTo(eventCollector.b)
                val stateCallback = eventCollector.c
                if (comparison < 0) {
                    stateCallback.a = true
                    return
                }
                if (stateCallback.a) {
                    check(!stateCallback.b) { "Cannot resume a finished dispatcher" }
                    stateCallback.a = false
                    stateCallback.a()
                }
                return
            }

            else -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = payload as ComponentActivity
                // Only ON_CREATE wires the activity's OnBackInvokedDispatcher into the
                // OnBackPressedDispatcher, and later events change nothing.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker: OnBackInvokedDispatcher =
                        activity.onBackInvokedDispatcher
                    dispatcher.setOnBackInvokedDispatcher(invoker)
                }
                return
            }
        }
    }
}
