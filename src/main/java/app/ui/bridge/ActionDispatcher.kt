/*
 * Packs many one-argument callbacks into one function class: the constructor captures a target and
 * an opcode, and invoke casts the target and the argument to the types that opcode's branch
 * expects. Most branches pass both to a static or companion helper and return its result. The
 * others mutate the target, build or format serializer descriptors, or search the target for a
 * marker entry, and return Unit, a String or the found entry. Any opcode outside 0 through 26 runs
 * the marker lookup in the else branch. Pairing an opcode with the wrong target or argument type
 * fails with a cast exception.
 */
@file:OptIn(InternalSerializationApi::class)

package app.ui.bridge

import I5.f_2
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.maps.model.Marker
import com.cymedex.kiro.MainActivity
import com.stripe.android.StripePaymentController
import com.stripe.android.core.model.CountryCode
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.state.WalletsState
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.BecsDebitBanks
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardFormView
import com.stripe.android.view.PaymentAuthWebViewActivity
import java.io.IOException
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import m8.d_2
import q8.u_2
import s8.r_2

/**
 * Single-argument callback that runs the action selected by [opcode] against [target].
 */
class ActionDispatcher(
    val target: Any?,
    val opcode: Int,
) : (Any?) -> Any? {

    /**
     * p1 is the single argument the holder passes in, and its required type depends on opcode:
     * opcode 1 needs an Int, and opcode 16 needs a BecsDebitBanks.Bank.
     */
    override fun invoke(p1: Any?): Any? {
        // opcode is a val, so an instance takes the same branch on every call, and the branch
        // never depends on p1.
        when (opcode) {
            // Side-effect-only branches return Unit instead of a computed value.
            0 -> { val it = p1 as () -> Any?
                (target as MainActivity).callback = it
                return Unit
            }
            // A null p1 fails the Int cast here; otherwise the value is stored as given, with no
            // range check, so 3 sets intValue to 3.
            1 -> { val count = p1 as Int
                (target as MutableIntState).intValue = count
                return Unit
            }
            // Opcodes 2 through 18 pass the cast target as the first argument and p1 as the
            // second, and return the helper's result unchanged.
            2 -> {
                return StripePaymentController.a(target as StripePaymentController, p1 as AuthActivityStarterHost)
            }
            3 -> {
                return SendAnalyticsRequestV2Worker.Companion.a(target as AnalyticsRequestV2Storage, p1 as Context)
            }
            4 -> {
                return LinkActivityViewModel.Companion.b(target as SavedStateHandle, p1 as CreationExtras)
            }
            // Opcodes 5 and 6 call different SignUpViewModel helpers and expect different targets:
            // a SignUpState here, and a ResolvableString for 6.
            5 -> {
                return SignUpViewModel.c(target as SignUpState, p1 as SignUpScreenState)
            }
            6 -> {
                return SignUpViewModel.b(target as ResolvableString, p1 as SignUpScreenState)
            }
            7 -> {
                return Stripe3DS2NextActionHandler.a(target as Stripe3DS2NextActionHandler, p1 as AuthActivityStarterHost)
            }
            8 -> {
                return NextActionHandlerModule.Companion.b(target as y7.a_2, p1 as AuthActivityStarterHost)
            }
            9 -> {
                return PaymentSheetScreen.CvcRecollection.a(
                    target as PaymentSheetScreen.CvcRecollection, p1 as CvcCompletionState
                )
            }
            10 -> {
                return PaymentSheetScreen.ManageSavedPaymentMethods.a(
                    target as PaymentSheetScreen.ManageSavedPaymentMethods, p1 as ManageScreenInteractor.State
                )
            }
            11 -> {
                return PaymentSheetScreen.SelectSavedPaymentMethods.a(
                    target as PaymentSheetScreen.SelectSavedPaymentMethods, p1 as SelectSavedPaymentMethodsInteractor.State
                )
            }
            12 -> {
                return DefaultManageScreenInteractor.Companion.c(target as SavedPaymentMethodMutator, p1 as DisplayableSavedPaymentMethod)
            }
            13 -> {
                return DefaultPaymentMethodVerticalLayoutInteractor.d(target as DefaultPaymentMethodVerticalLayoutInteractor, p1 as WalletsState)
            }
            14 -> {
                return VerticalModeFormUIKt.c(target as VerticalModeFormInteractor, p1 as FormFieldValues)
            }
            15 -> {
                // Both values are Contexts in this branch, so swapping target and p1 would not
                // fail either cast.
                return PlacesClientProxy.Companion.b(target as Context, p1 as Context)
            }
            16 -> {
                return BecsDebitWidget.b(target as BecsDebitWidget, p1 as BecsDebitBanks.Bank)
            }
            17 -> {
                return CardFormView.g(target as CardFormView, p1 as CountryCode)
            }
            18 -> {
                return PaymentAuthWebViewActivity.h(target as PaymentAuthWebViewActivity, p1 as OnBackPressedCallback)
            }
            // Builds a two-element class descriptor, a String "type" element followed by a
            // contextual "value" element; the builder numbers elements in the order they are
            // added, so these get indices 0 and 1.
            19 -> { val descriptor = p1 as ClassSerialDescriptorBuilder
                descriptor.element("type", String.serializer().descriptor)
                val serializer = target as d_2
                // The value element's name embeds the simple class name: a ClassReference for a
                // class Shape gives "kotlinx.serialization.Polymorphic<Shape>", and a null
                // simpleName is concatenated as the text null.
                descriptor.element("value", buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (serializer.a as ClassReference).simpleName + ">", SerialKind.CONTEXTUAL, *arrayOf<SerialDescriptor>()
                ))
                // This assignment runs after both elements are added and sets the builder's
                // annotations to serializer.b.
                descriptor.annotations = serializer.b
                return Unit
            }
            // Formats one element as its name, a colon and its serial name. For example, element 0
            // named id with serialName kotlin.Int gives "id: kotlin.Int". index must lie within
            // the descriptor's element count.
            20 -> { val index = p1 as Int
                val descriptor = target as SerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            21 -> { val descriptor = p1 as ClassSerialDescriptorBuilder
                descriptor.annotations = (target as u_2).c as List<Annotation>
                return Unit
            }
            // Uses the same formatting as opcode 20; for a descriptor with elements a and b, index
            // 1 gives "b: " followed by b's serial name.
            22 -> { val index = p1 as Int
                val descriptor = target as SerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            23 -> { val it = p1 as IOException
                (target as r2.e_2).l = true
                // The IOException is not read; setting l on the target is this branch's only
                // effect.
                return Unit
            }
            // Writes value under the key held in the last entry of encoder.a; if encoder.a is
            // empty, last() throws NoSuchElementException before anything is written.
            24 -> { val value = p1 as JsonElement
                val encoder = target as r_2
                // The last element of encoder.a must be a String, or the cast throws before
                // value is written.
                encoder.P(encoder.a.last() as String, value)
                return Unit
            }
            25 -> { val it = p1 as JsonElement
                (target as Ref.ObjectRef<JsonElement>).element = it
                // Storing into the ObjectRef lets any code holding the same ref read this element
                // after the call returns.
                return Unit
            }
            // b is assigned before i() is called, so i() runs with the new value already stored on
            // fidoSdf.
            26 -> { val it = p1 as t7.e_2
                val fidoSdf = target as f_2
                fidoSdf.b = it
                fidoSdf.i()
                return Unit
            }
            else -> { val token = p1 as Marker
                // Finds the first entry registered for the given marker.
                for (property in (target as y6.q_2).g) {
                    // == compares with equals, and entries that are not y6.c0_2 are skipped; when
                    // several entries match, the first one in g's order is returned.
                    if (property is y6.c0_2 && property.b == token)
                        return property
                }
                // Reached when g is empty or holds no matching entry, and this includes every
                // opcode outside 0 through 26 that finds nothing.
                return null
            }
        }
    }
}
