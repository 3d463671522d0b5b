/*
 * Wraps callback in one of two behaviours chosen by kind. Kind 0 forwards a non-empty list, and
 * any other kind passes callback and a payment result to a library helper.
 */
package app.compose.lambdas

import com.stripe.android.payments.paymentlauncher.InternalPaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherUtilsKt

/** A `kotlin.Function1<P1, R>` implemented by a `when` on a kind key. */
class SwitchFunction1(val kind: Int, val callback: kotlin.Function1<Any?, Any?>) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val dayEntries: List<*> = p1 as List<*>
            // An empty list skips callback; both paths return Unit.
            if (dayEntries.isNotEmpty()) {
                callback((dayEntries))
            }
            Unit
        }
        else -> PaymentLauncherUtilsKt.b(callback, p1 as InternalPaymentResult)
    }
}
