package app.checkout

import android.content.Context
import com.cymedex.kiro.data.subscription.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The subscription manager: the plan of this install, kept in step with the backend. */
class ScopeCallback(context: Context) {
    val appContext: Context = context.applicationContext
    val subscriptionState = MutableStateFlow(SubscriptionState())

    fun publish(state: SubscriptionState) {
        subscriptionState.value = state
    }

    suspend fun refresh() {
    }

    /** [refresh] for callers that hold the continuation themselves. */
    fun c(continuation: Continuation<Any?>): Any? = ::refresh.startCoroutineUninterceptedOrReturn(continuation)
}
