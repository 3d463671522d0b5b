/*
 * Holds three captured values and an integer kind, and on invoke casts those values to the types
 * that kind needs and runs one action. Kinds 0 to 3 update app states: selecting a category,
 * toggling a favorite, picking a date or switching the language. Kinds 4 to 8 and any other value
 * forward the values to library functions and return their results. Both public constructors take
 * their arguments in a different order and map onto the private one, so callers must put each
 * value in the slot the chosen kind reads.
 */
package app.about

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.ui.e
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.d
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.utils.b
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow

/** Runs one of several captured actions, chosen by [kind]. */
class DeferredAction private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
) : () -> Any? {
    /**
     * Used when the target is a MutableState; the order is source, extra, target.
     */
    constructor(source: Any?, extra: Any?, target: MutableState<*>?, kind: Int) :
        this(kind, target, source, extra)

    /**
     * Used for targets of any type; the order is source, target, extra.
     */
    constructor(source: Any?, target: Any?, extra: Any?, kind: Int) :
        this(kind, target, source, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val category = source as CustomCategory
                (target as MutableState<Any?>).value = category.id
                // The extra state is written only when the category has a source place category,
                // so otherwise it keeps its previous value.
                val sourceId = category.sourcePlaceCategory
                if (sourceId != null) {
                    (extra as MutableState<Any?>).value = sourceId
                }
                return Unit
            }

            1 -> {
                val flag = target as MutableState<Any?>
                // The flag is flipped before the entry is copied, so the saved entry carries the
                // new value; for example, false becomes true and the entry is sent with isFavorite
                // = true.
                flag.value = !(flag.value as Boolean)
                val updated = flag.value as Boolean
                val entry = (extra as Entry).copy(isFavorite = updated)
                (source as CategoryViewModel).updateEntry(entry)
                return Unit
            }

            2 -> {
                val monthState = target as MutableState<Any?>
                val dayState = extra as MutableState<Any?>
                // An impossible day, such as 29 for February in a non-leap year, or a missing
                // month or day, throws and falls back to today's date, which is then passed to the
                // callback.
                val picked =
                    try {
                        (monthState.value as YearMonth).atDay((dayState.value as Number).toInt())
                    } catch (e: Exception) {
                        LocalDate.now()
                    }
                (source as (LocalDate) -> Any?).invoke(picked)
                return Unit
            }

            3 -> {
                val manager = source as LanguageSettings
                val language = extra as AppLanguage
                // The language is applied first, then the target flag is set to false.
                manager.setLanguage(language)
                (target as MutableState<Any?>).value = false
                return Unit
            }

            // From here on, each branch returns the forwarded call's result rather than Unit. Any
            // kind outside 0 to 8 takes the last branch.
            4 -> return DefaultStripeNetworkClient.a(
                source as DefaultStripeNetworkClient,
                target as StripeRequest,
                extra as File
            )

            5 -> return e(source as () -> Any?, extra as () -> Any?, target as MutableState<Any?>)

            6 -> return DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                source as BaseSheetViewModel,
                target as PaymentMethodMetadata,
                extra as CustomerStateHolder
            )

            7 -> return d(
                source as State<Any?>,
                target as ManageScreenInteractor,
                extra as DisplayableSavedPaymentMethod
            )

            8 -> return b(source as (Any?, Any?) -> Any?, target as StateFlow<*>, extra as StateFlow<*>)

            else -> return y6.r_2((source as y6.q_2).d, target as (Any?, Any?) -> Any?, extra)
        }
    }
}
