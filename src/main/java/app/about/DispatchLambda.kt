/*
 * Gathers many one-argument callbacks into one class: kind selects the branch, first and second
 * hold values captured when the callback was built, and the invoke argument supplies the rest.
 * Kinds 0 to 3 build a static AMap preview of an entry, register icon grid cells, and pass entry
 * ids on. Kinds 4 to 25 forward the captured pair and the argument to static helpers in the Stripe
 * SDK, Compose and other code. Kinds 26, 27 and every other value call into the captured objects
 * directly. Each branch casts its inputs to the types it expects, so a kind paired with the wrong
 * payload throws ClassCastException.
 */
package app.about

import P.I1_2
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.cymedex.kiro.data.model.Entry
import com.stripe.android.core.model.Country
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherKt
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.link.ui.FullScreenContentKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.paymentelement.confirmation.cvc.CvcRecollectionConfirmationDefinition
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.SaveForFutureUseElementUIKt
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElementUIKt
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.CountryTextInputLayout

/**
 * The meaning of first and second depends on kind; for example, kind 3 reads first as an Entry,
 * while kind 12 reads first as payment intent params and second as the repository.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the kind-3 callback and stores the entry as first and the callback as second, the
     * reverse of the parameter order.
     */
    constructor(callback: Function1<*, *>, entry: Entry) : this(3, entry, callback)

    @Suppress("UNCHECKED_CAST") override fun invoke(param1: Any?): Any? = when
    (kind) {
        0 -> {
            val ctx = param1 as Context
            val mapView = MapView(ctx)
            // The new view has no saved state, so onCreate gets null; it is called before the map
            // is read.
            mapView.onCreate(null)
            // If getMap returns null, the view is returned without camera setup or marker.
            mapView.getMap()?.apply {
                // With zoom controls and scrolling off, the map stays a fixed preview of the
                // entry's spot.
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isScrollGesturesEnabled = false

                val entry = first as Entry
                // Both coordinates must be non-null, or NullPointerException is thrown.
                val latLng = LatLng(entry.latitude!!, entry.longitude!!)
                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                // Anchor (0.5, 1) puts the bottom centre of the marker bitmap on the point, so the
                // pin's tip marks the location.
                addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(entry.title)
                        .icon(BitmapDescriptorFactory.fromBitmap(second as Bitmap?))
                        .anchor(0.5f, 1f),
                )
            }
            // The map view itself is the result, so the caller receives a view built from the
            // given Context.
            mapView
        }

        1 -> {
            val grid = param1 as LazyGridScope
            // first must be an IconGroup whose icons are Pairs with a non-null key first, or the
            // key lambda throws.
            val icons = (first as IconGroup).icons
            val size = icons.size
            // Each cell is keyed by its icon's catalogue key.
            val key = { index: Int -> (icons[index] as Pair<*, *>).first!! }
            // One selection state is shared by every cell, so choosing an icon replaces a single
            // selected string.
            val selection = second as MutableState<String>
            // A single cell object serves all indices; each grid item calls OptionItem with its
            // own index.
            val cell = IconGridCell(icons as List<Pair<String, ImageVector>>, selection)
            val content: @Composable LazyGridItemScope.(Int) -> Unit = { index -> cell.OptionItem(index) }
            // Registers one grid item per icon.
            grid.items(size, key, itemContent = content)
            Unit
        }

        2 -> {
            // The state flag is set to false before the callback runs, so it is already false when
            // the id is handled.
            val entryId = param1 as String
            (second as MutableState<Any?>).value = false
            (first as Function1<String, Any?>).invoke(entryId)
            Unit
        }

        // Forwards the entry's id and returns false rather than Unit, so the caller gets a Boolean
        // result.
        3 -> {
            (second as Function1<String, Any?>).invoke((first as Entry).id)
            false
        }

        // Kinds 4 to 6 pass the same config and environment to Google Pay launcher helpers,
        // differing only in the host: activity, fragment or plain Context.
        4 ->
            GooglePayLauncher.b(
                first as ComponentActivity,
                second as GooglePayLauncher.Config,
                param1 as GooglePayEnvironment,
            )

        5 ->
            GooglePayLauncher.c(
                first as Fragment,
                second as GooglePayLauncher.Config,
                param1 as GooglePayEnvironment,
            )

        6 ->
            GooglePayLauncherKt.a(
                first as Context,
                second as GooglePayLauncher.Config,
                param1 as GooglePayEnvironment,
            )

        // Kind 7 uses the payment-method launcher's own config type instead.
        7 ->
            GooglePayPaymentMethodLauncher.a(
                first as Context,
                second as GooglePayPaymentMethodLauncher.Config,
                param1 as GooglePayEnvironment,
            )

        // Passes both captured values and the argument straight through, in the same order.
        8 ->
            FullScreenContentKt.b(first as h8.c_2, second as I1_2, param1 as X.J_2)

        // Kinds 9 to 15 each pass the repository, one request object and the request's Result to a
        // helper; kinds 12 and 15 take the repository as second.
        9 ->
            StripeApiRepository.y(
                first as StripeApiRepository,
                second as PaymentMethodCreateParams,
                param1 as Result<*>,
            )

        10 ->
            StripeApiRepository.M(
                first as StripeApiRepository,
                second as PaymentMethodUpdateParams,
                param1 as Result<*>,
            )

        11 ->
            StripeApiRepository.I(first as StripeApiRepository, second as SourceParams, param1 as Result<*>)

        12 ->
            StripeApiRepository.j(
                first as ConfirmPaymentIntentParams,
                second as StripeApiRepository,
                param1 as Result<*>,
            )

        13 ->
            StripeApiRepository.B(
                first as StripeApiRepository,
                second as ConfirmSetupIntentParams,
                param1 as Result<*>,
            )

        14 ->
            StripeApiRepository.J(first as StripeApiRepository, second as TokenParams, param1 as Result<*>)

        15 ->
            StripeApiRepository.s(
                first as PaymentAnalyticsEvent,
                second as StripeApiRepository,
                param1 as Result<*>,
            )

        // Hands the mediator's helper the captured callback and the Parcelable result it received.
        16 ->
            ConfirmationMediator.b(
                first as ConfirmationMediator,
                second as Function1<Any?, Any?>,
                param1 as Parcelable,
            )

        // The recollected CVC data arrives as the argument; launcher and parameters were captured.
        17 ->
            CvcRecollectionConfirmationDefinition.a(
                first as CvcRecollectionLauncher,
                second as ConfirmationDefinition.Parameters,
                param1 as CvcRecollectionData,
            )

        18 ->
            DefaultEmbeddedContentHelper.f(
                first as DefaultEmbeddedContentHelper,
                second as PaymentMethodMetadata,
                param1 as String,
            )

        // Combines the captured density and state with layout coordinates reported at call time.
        19 ->
            ManageActivity.k(
                first as Density,
                second as MutableState<*>,
                param1 as LayoutCoordinates,
            )

        20 ->
            Stripe3ds2TransactionActivity.i(
                first as Stripe3ds2TransactionActivity,
                second as B1.e_2,
                param1 as ChallengeResult,
            )

        21 ->
            NextActionHandlerModule.Companion.a(
                first as y7.a_2,
                second as DefaultReturnUrl,
                param1 as AuthActivityStarterHost,
            )

        // Kinds 22 and 23 pass the checked Boolean with their controller and state.
        22 ->
            SaveForFutureUseElementUIKt.b(
                first as SaveForFutureUseController,
                second as State<*>,
                param1 as Boolean,
            )

        23 ->
            SetAsDefaultPaymentMethodElementUIKt.b(
                first as SetAsDefaultPaymentMethodController,
                second as State<*>,
                param1 as Boolean,
            )

        // Kinds 24 and 25 both work on a CountryTextInputLayout, holding it as second and first
        // respectively.
        24 ->
            CountryTextInputLayout.t(
                first as Context,
                second as CountryTextInputLayout,
                param1 as ViewGroup,
            )

        25 ->
            CountryTextInputLayout.r(
                first as CountryTextInputLayout,
                second as String?,
                param1 as Country,
            )

        // Withdraws the captured Runnable so it will not run later; the argument is unused.
        26 -> {
            (first as d8.d_2).c.removeCallbacks(second as Runnable)
            Unit
        }

        27 -> {
            // The argument is unused; only the two captured values take part.
            val value = (second as k8.b_2).b
            (first as k8.c_2).f(value)
            Unit
        }

        else -> {
            // Every kind not matched above lands here, including negative values; the argument
            // must be a String.
            val token = param1 as String
            val delay = (second as u7.c_2).r
            val session = first as I5.f_2
            (session.e as Handler).postDelayed(E1.D_2(session, 14), a8.a_2.d(delay))
            val handler = session.e as Handler
            session.a = t7.h_2(token, handler)
            session.i()
            Unit
        }
    }
}
