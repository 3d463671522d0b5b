/*
 * Packs many one-argument lambdas into one Function1 whose kind picks what to do with the untyped
 * argument. Kinds 0 to 7 configure Json and navigation builders and return Unit. Kinds 8 to 13
 * handle MapView lifecycles, year-month parsing and dispatcher lookup, and the rest forward to
 * Stripe helpers and return their result. Each branch casts param to the type it needs, so a
 * mismatched argument throws ClassCastException.
 */
package app.lambdas

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder
import com.amap.api.maps.MapView
import com.stripe.android.common.coroutines.CoalescingOrchestrator
import com.stripe.android.customersheet.CustomerSheetViewAction
import com.stripe.android.customersheet.ui.c
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.ui.wallet.WalletViewModel
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.link.ui.wallet.r
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.model.KlarnaSourceParams
import com.stripe.android.networking.StripeApiRepository
import android.content.Context
import java.time.YearMonth

class ConfigurableLambda(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? =
        when (kind) {
            // Kinds 0 to 2 all set encodeDefaults. Kinds 0 and 1 also ignore unknown keys, with 0
            // adding structured map keys and 1 adding lenient parsing.
            0 -> {
                (param as JsonBuilder).also {
                    it.ignoreUnknownKeys = true
                    it.encodeDefaults = true
                    it.allowStructuredMapKeys = true
                }
                Unit
            }

            1 -> {
                (param as JsonBuilder).also {
                    it.ignoreUnknownKeys = true
                    it.encodeDefaults = true
                    it.isLenient = true
                }
                Unit
            }

            2 -> {
                (param as JsonBuilder).apply {
                    encodeDefaults = true
                }
                Unit
            }

            3 -> {
                (param as NavOptionsBuilder).popUpTo("home") {}
                Unit
            }

            4 -> {
                (param as NavOptionsBuilder).popUpTo("home") {}
                Unit
            }

            5 -> {
                (param as NavOptionsBuilder).popUpTo("home") {}
                Unit
            }

            6 -> {
                (param as NavOptionsBuilder).popUpTo("home", ConfigurableLambda(7) as PopUpToBuilder.() -> Unit)
                Unit
            }

            7 -> {
                (param as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            8 -> (param as MapView).onDestroy()

            // Expects ISO year-month text and throws DateTimeParseException for anything else.
            9 -> YearMonth.parse(param as String)

            10 -> (param as MapView).onDestroy()

            // The new view already has onCreate(null) called on it, and it pairs with kinds 8, 10
            // and 12, which call onDestroy.
            11 -> MapView((param as Context)).also {
                it.onCreate(null)
            }

            12 -> (param as MapView).onDestroy()

            // A null element, or one that is not a CoroutineDispatcher, yields null.
            13 -> (param as CoroutineContext.Element?).let { it as? CoroutineDispatcher }

            // From here on the result is whatever the helper returns, unlike kinds 0 to 7, which
            // return Unit.
            14 -> CoalescingOrchestrator.a(param)
            15 -> {
                c(param as CustomerSheetViewAction)
            }

            16 -> RealLinkConfigurationCoordinator.b(param as LinkComponent)
            17 -> RealLinkConfigurationCoordinator.a(param as LinkAccount)
            18 -> VerificationViewModel.d(param as VerificationViewState)
            19 -> VerificationViewModel.f(param as VerificationViewState)
            20 -> VerificationViewModel.b(param as VerificationViewState)
            21 -> VerificationViewModel.c(param as VerificationViewState)
            22 -> VerificationViewModel.g(param as VerificationViewState)
            23 -> VerificationViewModel.h(param as VerificationViewState)
            24 -> VerificationViewModel.e(param as VerificationViewState)
            25 -> {
                r(param as ConsumerPaymentDetails.PaymentDetails)
            }

            26 -> WalletViewModel.b(param as WalletUiState)
            27 -> KlarnaSourceParams.a(param as KlarnaSourceParams.CustomPaymentMethods)
            // Kind 28 and every unmatched kind, negatives included, expect a Result; the two
            // differ only in the helper they call.
            28 -> StripeApiRepository.D(param as Result<*>)
            else -> StripeApiRepository.G(param as Result<*>)
        }
}
