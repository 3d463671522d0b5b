/*
 * Packs many unrelated two-argument lambdas into one class, picked by kind, with each branch
 * casting both arguments to what it needs. Kind 0 and the final branch are saver steps that turn a
 * YearMonth or a camera state into a saveable value. Kinds 1, 2, 3 and 25 to 28 are fold or merge
 * steps over coroutine context elements. Most of the rest forward to Stripe library helpers, some
 * with their arguments in swapped order.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.lambdas

import com.google.android.gms.maps.model.CameraPosition
import com.stripe.android.link.injection.IntegrityRequestManagerModuleKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormViewModel
import com.stripe.android.paymentsheet.forms.PlaceholderHelper
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.utils.TestMetadataKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.ui.core.elements.FormItemSpec
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.uicore.elements.TextFieldState
import androidx.compose.ui.unit.IntRect
import mapstate.CameraState
import androidx.compose.runtime.saveable.SaverScope
import kotlinx.coroutines.ThreadContextElement
import threadstate.ThreadStateHolder
import java.time.YearMonth
import kotlin.coroutines.CoroutineContext

/** A `kotlin.Function2<P1, P2, R>` implemented by a `when` on a kind key. */
class SwitchFunction2(val kind: Int) : kotlin.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The saver scope is only cast; the month's toString form is the value that gets
            // saved.
            p1 as SaverScope
            val month = p2 as YearMonth
            month.toString()
        }
        1 -> {
            // Returns the accumulator unchanged, so folding a context with this gives back the
            // initial value.
            val value = p1 as Boolean
            p2 as CoroutineContext.Element?
            value
        }
        // Adds one element to a context; CoroutineContext.plus replaces any element that has the
        // same key.
        2 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
        3 -> (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
        4 -> IntegrityRequestManagerModuleKt.a(p1 as String, p2 as Throwable)
        5 -> DefaultEmbeddedContentHelper.d(p1 as Boolean, p2 as Boolean)
        6 -> SavedPaymentMethodMutator.b(p1 as CustomerState, p2 as PaymentMethodMetadata)
        7 -> {
            // Here and in kinds 14, 15, 17, 18, 20 and 22, the Boolean arrives first but is passed
            // to the helper last.
            val booleanValue = p1 as Boolean
            SavedPaymentMethodMutator.f(p2 as List<Nothing>, booleanValue)
        }
        8 -> FormViewModel.b(p1 as Set<Nothing>, p2 as Set<Nothing>)
        9 -> FormViewModel.c(p1 as Set<Nothing>, p2 as List<Nothing>)
        10 -> PlaceholderHelper.b(p1 as FormItemSpec, p2 as FormItemSpec)
        11 -> TestMetadataKt.a(p1 as String, p2 as String)
        12 -> BaseSheetViewModel.f(p1 as Boolean, p2 as Boolean)
        13 -> CvcController.d(p1 as TextFieldState, p2 as Boolean)
        14 -> {
            val booleanValue = p1 as Boolean
            CvcController.f(p2 as TextFieldState, booleanValue)
        }
        15 -> {
            val booleanValue = p1 as Boolean
            CvcController.b(p2 as String, booleanValue)
        }
        16 -> DefaultCardNumberController.i(p1 as TextFieldState, p2 as Boolean)
        17 -> {
            val booleanValue = p1 as Boolean
            DefaultCardNumberController.j(p2 as TextFieldState, booleanValue)
        }
        18 -> {
            val booleanValue = p1 as Boolean
            DefaultCardNumberController.n(p2 as String, booleanValue)
        }
        19 -> DefaultCardNumberController.d(p1 as List<Nothing>, p2 as CardBrand)
        20 -> {
            val booleanValue = p1 as Boolean
            SaveForFutureUseController.a(p2 as String, booleanValue)
        }
        21 -> SetAsDefaultPaymentMethodController.a(p1 as Boolean, p2 as Boolean)
        22 -> {
            val booleanValue = p1 as Boolean
            SetAsDefaultPaymentMethodController.b(p2 as String, booleanValue)
        }
        23 -> DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
        // Plain equality, so two nulls count as equal.
        24 -> p1 == p2
        25 -> {
            // Counting fold: each element adds one, so folding from 0 over three elements gives 3.
            val count = p1 as Int
            p2 as CoroutineContext.Element?
            count + 1
        }
        26 -> {
            // Counts ThreadContextElements and leaves p1 as it is for other elements. From a start
            // of 0, the first match replaces the count with the element itself. The next match
            // sees a non-Int, treats it as 1 and gives 2, then 3. So zero matches return 0 and
            // exactly one match returns that element.
            val element = p2 as CoroutineContext.Element?
            if (element is ThreadContextElement<*>) {
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }
        27 -> {
            // Keeps the first ThreadContextElement found; later ones are ignored once found is
            // set.
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element?
            found ?: (element as? ThreadContextElement<*>)
        }
        28 -> {
            // Passes the holder through unchanged; the element is only type checked.
            val state = p1 as ThreadStateHolder?
            p2 as CoroutineContext.Element?
            state
        }
        else -> {
            p1 as SaverScope
            // Saves the camera's current position. The cast throws ClassCastException if
            // positionState holds something other than a CameraPosition.
            val cameraState = p2 as CameraState
            cameraState.positionState.value as CameraPosition
        }
    }
}
