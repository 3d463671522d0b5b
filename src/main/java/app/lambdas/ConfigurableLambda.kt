package app.lambdas

import B7.m_2
import F7.g_2
import b2.J_2
import b2.U_2
import c8.x_2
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
import r8.f_2

/**
 * kind picks the action, and param is cast to the type that action expects. Kinds 0 to 7 return
 * Unit; kinds past 28 all reach the else branch.
 */
class ConfigurableLambda(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? =
        when (kind) {
            0 -> {
                (param as f_2).also {
                    it.c = true
                    it.a = true
                    it.e = true
                }
                Unit
            }

            1 -> {
                (param as f_2).also {
                    it.c = true
                    it.a = true
                    it.d = true
                }
                Unit
            }

            2 -> {
                (param as f_2).apply {
                    a = true
                }
                Unit
            }

            3 -> {
                (param as J_2).a(b2.b_2.j)
                Unit
            }

            4 -> {
                (param as J_2).a(b2.b_2.j)
                Unit
            }

            5 -> {
                (param as J_2).a(b2.b_2.j)
                Unit
            }

            6 -> {
                (param as J_2).a(ConfigurableLambda(7))
                Unit
            }

            7 -> {
                (param as U_2).apply {
                    a = true
                }
                Unit
            }

            // Kinds 8, 10 and 12 all destroy the map view.
            8 -> (param as MapView).onDestroy()

            // Expects yyyy-MM text; anything else throws DateTimeParseException.
            9 -> YearMonth.parse(param as String)

            10 -> (param as MapView).onDestroy()

            11 -> MapView((param as Context)).also {
                // Created with no saved state.
                it.onCreate(null)
            }

            12 -> (param as MapView).onDestroy()

            // null stays null, and a value that is not an x_2 also yields null instead of
            // throwing.
            13 -> (param as g_2?).let { it as? x_2 }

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
            28 -> StripeApiRepository.D(param as m_2)
            else -> StripeApiRepository.G(param as m_2)
        }
}
