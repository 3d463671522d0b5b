/*
 * Packs a deferred call into an object: invoke switches on id, casts first and second to the types
 * that branch expects, and then either does app-side work (navigation, state writes, coroutine
 * launches) and returns Unit, or hands both values to a library member and returns its result.
 * Callers such as the edit screen build an instance with a fixed id and fixed arguments and pass
 * it on as a plain () -> Any?. Every construction site must therefore pair the id with matching
 * argument types, because a mismatch shows up only when invoke runs, as a cast exception.
 */
package app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.devicelink.activityActionCoroutine
import app.devicelink.refreshSubscription
import com.cymedex.kiro.data.model.Entry
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.link.ui.LinkAppBarKt
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.menu.LinkMenuKt
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt
import com.stripe.android.ui.core.StripeCardScanProxy
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement
import com.stripe.android.ui.core.elements.ScanCardButtonUIKt
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.ShippingInfoWidget
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.LinkedHashMap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Zero-argument action whose work is picked by [id]; [first] and [second] hold what that work needs.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class DeferredAction(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Nothing is cached: each call reads first and second again and repeats the branch's work, so
     * invoking twice navigates, writes or launches twice.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // The route is the fixed prefix plus the entry id, so an entry whose id is "42"
                // navigates to "edit_entry/42".
                val route = "edit_entry/" + (second as Entry).id
                (first as NavController).navigate(route)
                Unit
            }
            // Replaces whatever the state in second held with first; a null first is stored as
            // null.
            1 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            2 -> {
                val state = second as MutableState<List<String>>
                // Subtracting an element from a List drops only its first occurrence, and the
                // list's contents stay the same when the string is absent; removing "a" from
                // ["a","b","a"] leaves ["b","a"].
                state.value = state.value - (first as String)
                Unit
            }
            3 -> {
                val scopeCallback = first as ScopeCallback
                val activity = second as Activity
                // The coroutine runs in GlobalScope, so invoke returns Unit at once without
                // waiting for the work to finish.
                GlobalScope.launch { activityActionCoroutine(scopeCallback, activity) }
                Unit
            }
            // The flag is cleared synchronously before the refresh is launched, so the new value
            // is already visible while the refresh is running, whatever its outcome.
            4 -> {
                (first as MutableState<Boolean>).value = false
                val scopeCallback = second as ScopeCallback
                GlobalScope.launch { scopeCallback.refreshSubscription() }
                Unit
            }
            // Calls the function in first with second cast to SubscriptionTier; the function's own
            // result is discarded and Unit is returned.
            5 -> {
                (first as (Any?) -> Any?).invoke(second as SubscriptionTier)
                Unit
            }
            // Branches 6 to 20 and 22 only cast the two values and forward them, returning
            // whatever the called member returns.
            6 -> DefaultStripeNetworkClient.b(first as DefaultStripeNetworkClient, second as StripeRequest)
            7 -> {
                val callback = first as (Any?) -> Unit
                // The arguments go in swapped order: second, the () -> Unit, is passed first, and
                // the callback from first is passed second.
                LinkAppBarKt.g(second as () -> Unit, callback)
            }
            8 -> SignUpScreenKt.a(first as () -> Unit, second as SoftwareKeyboardController)
            9 -> DefaultEmbeddedContentHelper.e(
                first as DefaultEmbeddedContentHelper,
                second as PaymentMethodMetadata
            )
            10 -> DefaultPaymentNextActionHandlerRegistry.a(
                first as DefaultPaymentNextActionHandlerRegistry,
                second as Context
            )
            11 -> PaymentOptionsViewModel.j(first as EventReporter, second as PaymentOptionsViewModel)
            12 -> PaymentSheetViewModel.h(first as EventReporter, second as PaymentSheetViewModel)
            // second is passed without a cast, so any value, null included, is forwarded as it is.
            13 -> NavigationHandler.c(first as NavigationHandler<Any?>, second)
            14 -> USBankAccountFormKt.e(first as USBankAccountFormArguments, second as FormArguments)
            15 -> StripeCardScanProxy.Companion.b(first as Fragment, second as (Any?) -> Unit)
            16 -> AfterpayClearpayElementUIKt.b(first as AfterpayClearpayHeaderElement, second as Context)
            17 -> ScanCardButtonUIKt.b(first as ActivityResultLauncher<*>, second as Context)
            18 -> PlacesClientProxy.Companion.a(first as Context, second as String)
            19 -> BecsDebitWidget.c(first as Context, second as BecsDebitWidget)
            20 -> ShippingInfoWidget.a(first as Context, second as ShippingInfoWidget)
            21 -> {
                val key = first as s2.f_2
                val type = second as X7.c_2
                // Builds a one-entry map from the key to the type; a null or wrong-typed value
                // fails at the cast before the map is built.
                mapOf(Pair(key, type))
            }
            22 -> LinkMenuKt.b(first as (Any?) -> Unit, second as LinkMenuItem)
            23 -> {
                val serializer = first as q8.u_2
                // A descriptor already held in c is returned as it is; only when c is null is one
                // assembled from the enum constants in b.
                var descriptor = serializer.c as SerialDescriptor?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    // The new descriptor takes its name from second and its size from the number
                    // of constants, then receives each constant's name through k with false, in
                    // array order.
                    val enumDescriptor = q8.t_2(second as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            24 -> {
                val kind = StructureKind.OBJECT
                val typeParameters = emptyArray<SerialDescriptor>()
                // The result is an OBJECT-kind descriptor with no type parameters, configured by
                // the builder that B6.a_2 makes from the serializer and 21; buildSerialDescriptor
                // throws IllegalArgumentException when the name in first is blank.
                val builder = B6.a_2(second as q8.u_2, 21)
                buildSerialDescriptor(first as String, kind, *typeParameters, builder = builder)
            }
            else -> {
                // Every id not matched above, negative ones included, ends up here and builds a
                // map from JSON names to element indexes of the descriptor in first.
                val map = LinkedHashMap<String, Int>()
                val json = second as Json
                val descriptor = first as SerialDescriptor
                // Names are matched in lower case when the configuration asks for it on this kind.
                val lowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                // strategy may be null, and it is consulted only when lowercase mode is off.
                val strategy = s8.o_2.o(descriptor, json)
                for (i in 0 until descriptor.elementsCount) {
                    // Alternative names from the element's JsonNames annotation are registered under
                    // index i, lowercased in the same mode as the element name.
                    val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    // singleOrNull gives null when an element has no JsonNames annotation or more
                    // than one, and in that case no alternative names are added for it; any
                    // alternatives go in before the element's own name.
                    names?.names?.forEach { name ->
                        s8.o_2.f(map, descriptor, if (lowercase) name.lowercase() else name, i)
                    }
                    // The element's own name is added in lowercase mode, or as given by the naming
                    // strategy when one is set. For example, in lowercase mode
                    // "userName" at index 2 adds "username" mapped to 2.
                    val nameToPut = when {
                        // Kotlin's lowercase() does not depend on the device locale, so a given
                        // name always maps to the same key.
                        lowercase -> descriptor.getElementName(i).lowercase()
                        strategy != null -> strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                        else -> null
                    }
                    // With neither lowercase mode nor a strategy, the map holds only JsonNames
                    // alternatives; names "login" and "user" at index 0 give {"login": 0, "user":
                    // 0}.
                    if (nameToPut != null) {
                        s8.o_2.f(map, descriptor, nameToPut, i)
                    }
                }
                // When no names were registered, including for a descriptor with zero elements,
                // the shared empty map is returned; otherwise the LinkedHashMap keeps insertion
                // order.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
