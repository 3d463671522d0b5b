package app.about

import B7.A_2
import Q7.a_2
import Q7.d_2
import X.Z0_2
import X.c0_2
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
import f8.Y_2
import java.io.File
import java.time.LocalDate
import java.time.YearMonth

/** Runs one of several captured actions, chosen by [kind]. */
class DeferredAction private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
) : a_2 {
    /**
     * Both public constructors feed the private one, so the argument order only changes how call
     * sites list the values, not which field each one lands in.
     */
    constructor(source: Any?, extra: Any?, target: c0_2<*>?, kind: Int) :
        this(kind, target, source, extra)

    constructor(source: Any?, target: Any?, extra: Any?, kind: Int) :
        this(kind, target, source, extra)

    override fun invoke(): Any? {
        when (kind) {
            // The target always gets the category id. The extra is written only when
            // sourcePlaceCategory is non-null; otherwise it keeps its earlier value.
            0 -> {
                val category = source as CustomCategory
                (target as c0_2<Any?>).value = category.id
                val sourceId = category.sourcePlaceCategory
                if (sourceId != null) {
                    (extra as c0_2<Any?>).value = sourceId
                }
                return A_2.a
            }

            1 -> {
                val flag = target as c0_2<Any?>
                // The flag is flipped before the entry is copied, so the updated entry carries the
                // new value, not the old one.
                flag.value = !(flag.value as Boolean)
                val updated = flag.value as Boolean
                val entry = Entry.copyWith(extra as Entry, null, null, updated, null, 63487)
                (source as CategoryViewModel).updateEntry(entry)
                return A_2.a
            }

            2 -> {
                val monthState = target as c0_2<Any?>
                val dayState = extra as c0_2<Any?>
                // Any failure here falls back to today's date: a day past the month's end (day 31
                // in a 30-day month), a missing value, or a wrong type.
                val picked =
                    try {
                        (monthState.value as YearMonth).atDay((dayState.value as Number).toInt())
                    } catch (e: Exception) {
                        LocalDate.now()
                    }
                (source as (LocalDate) -> Any?).invoke(picked)
                return A_2.a
            }

            3 -> {
                val manager = source as LanguageSettings
                val language = extra as AppLanguage
                // The in-memory language changes first. The preference write uses apply(), so it
                // is stored asynchronously after this returns.
                manager.languageState.j(null, language)
                manager.prefs.edit().putString("appLanguage", language.code).apply()
                (target as c0_2<Any?>).value = false
                return A_2.a
            }

            4 -> return DefaultStripeNetworkClient.a(
                source as DefaultStripeNetworkClient,
                target as StripeRequest,
                extra as File
            )

            5 -> return e(source as a_2, extra as a_2, target as c0_2<Any?>)

            6 -> return DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                source as BaseSheetViewModel,
                target as PaymentMethodMetadata,
                extra as CustomerStateHolder
            )

            // Kinds 4 to 8 just forward the three captured values, cast to the types each call
            // expects.
            7 -> return d(
                source as Z0_2<Any?>,
                target as ManageScreenInteractor,
                extra as DisplayableSavedPaymentMethod
            )

            8 -> return b(source as d_2, target as Y_2<*>, extra as Y_2<*>)

            else -> return y6.r_2((source as y6.q_2).d, target as d_2, extra)
        }
    }
}
