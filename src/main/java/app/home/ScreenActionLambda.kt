/*
 * A single function object that performs one of six unrelated actions chosen by kind, reading the
 * four captured values through different casts for each kind. Kinds 0 to 2 serve the app's own
 * screens: they start a subscription purchase or fill lazy lists with entry rows or titled groups,
 * and they return Unit. Kinds 3 to 5 pass the captured values and the argument to Stripe library
 * functions and return their result. Captured values that do not fit the kind fail with
 * ClassCastException at the first cast.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import android.util.Log
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.importer.ui.EntryRowContent
import app.importer.ui.TitledListContent
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import app.components.FileNameGenerator
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScreenActionLambda(
    val payload: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The callback is taken before the settings but stored in arg2, and the settings are stored in
     * arg3, which matches the casts in kinds 1 and 2.
     */
    constructor(
        payload: Any?,
        arg1: CategoryViewModel,
        arg3: LanguageSettings,
        arg2: (Any?) -> Any?,
        kind: Int
    ) : this(payload, arg1, arg2, arg3, kind)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val tier = value as SubscriptionTier
            val context = payload as Context
            // A Context that is not an Activity, such as an application context, takes the else
            // branch below. That branch logs an error and calls setFlag with false on the purchase
            // state instead of launching.
            val activity = context as? Activity
            activity.toString()
            val purchaseState = arg2 as MutableState<Boolean>
            if (activity != null) {
                // The purchase runs in GlobalScope, so it is not cancelled when the calling screen
                // leaves composition.
                GlobalScope.launch { purchaseCoroutine(arg1 as ScopeCallback, activity, tier, purchaseState, arg3 as LanguageSettings, context) }
            } else {
                Log.e("AppNavigation", "Activity is null!")
                FileNameGenerator.setFlag(purchaseState, false)
            }
            Unit
        }

        1 -> {
            val builder = value as LazyListScope
            val rows = payload as List<Any?>
            // Each row is keyed by its Entry id. Lazy lists require unique keys, so two entries
            // that share an id would fail at layout.
            builder.items(rows.size, { (rows[it] as Entry).id }, itemContent = EntryRowContent(rows, arg1 as CategoryViewModel, arg3 as LanguageSettings, arg2 as (Any?) -> Any?) as @Composable LazyItemScope.(Int) -> Unit)
            Unit
        }

        2 -> {
            val builder = value as LazyListScope
            // SortedMap yields titles in ascending key order, so a map holding "B" and "A" emits
            // the A group first. Each title is also used as its item's key.
            for ((title, entries) in (payload as java.util.SortedMap<String, List<Any?>>).entries) {
                builder.item(title, content = TitledListContent(title, entries, arg1 as CategoryViewModel, arg3 as LanguageSettings, arg2 as (Any?) -> Any?) as @Composable LazyItemScope.() -> Unit)
            }
            Unit
        }

        3 -> {
            val activity = arg3 as () -> Any?
            val launcherResult = value as X1.c_2
            SignUpViewModel.Companion.a(payload as NativeLinkComponent, arg1 as (Any?) -> Any?, arg2 as (Any?) -> Any?, activity, launcherResult)
        }

        4 -> {
            val consumePaymentMethod = arg3 as (Any?) -> Any?
            val paymentMethod = value as ConsumerPaymentDetails.PaymentDetails
            WalletScreenKt.l(payload as (Any?) -> Any?, arg1 as () -> Any?, arg2 as (Any?) -> Any?, consumePaymentMethod, paymentMethod)
        }

        else -> {
            val interactor = arg3 as BankFormInteractor
            val code = value as String
            DefaultPaymentMethodVerticalLayoutInteractor.Companion.e(payload as BaseSheetViewModel, arg1 as PaymentMethodMetadata, arg2 as CustomerStateHolder, interactor, code)
        }
    }
}
