/*
 * Click handler that starts a coordinate lookup in a coroutine, with the path chosen by variant.
 * Variants 0 and 1 need a non-blank query in primaryState. They set secondaryState to true and
 * launch addressLookupCoroutine in the given scope, handing it the three result states and the
 * target state. Variant 1 also refuses to start while that flag is already true. Variant 2 checks
 * the fine-location permission. With it, the handler sets primaryState to true and launches
 * loadStatsCoroutine; without it, the launcher held in target requests the permission. invoke
 * returns Unit without waiting for any coroutine.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.translate.LanguageSettings;

public final class CoordinateFetchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 take the query lookup, and 2 or any other value takes
     * the location path.
     */
    public final int variant;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Held as Object because its type depends on variant. It is a MutableState handed to
     * addressLookupCoroutine for 0 and 1, and an ActivityResultLauncher on the location path.
     */
    public final Object target;
    /**
     * Holds the query String for variants 0 and 1 but a Boolean for the location path, which sets
     * it to true before launching.
     */
    public final MutableState primaryState;
    public final LanguageSettings viewModel;
    public final MutableState secondaryState;
    public final MutableState firstResultState;
    public final MutableState secondResultState;
    public final MutableState thirdResultState;

    // Location variant; target is the permission launcher.
    public CoordinateFetchAction(Context context, CoroutineScope scope, androidx.activity.result.ActivityResultLauncher target, MutableState primaryState, LanguageSettings viewModel, MutableState secondaryState, MutableState firstResultState, MutableState secondResultState, MutableState thirdResultState) {
        // Fixed at 2, so this constructor always builds the location handler, which matches the
        // launcher type it stores in target.
        this.variant = 2;
        this.context = context;
        this.scope = scope;
        this.target = target;
        this.primaryState = primaryState;
        this.viewModel = viewModel;
        this.secondaryState = secondaryState;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
        this.thirdResultState = thirdResultState;
    }

    /**
     * Meant for variants 0 and 1, which cast target to MutableState. Variant 2 casts target to
     * ActivityResultLauncher when the permission is missing, so it needs the other constructor.
     */
    public CoordinateFetchAction(CoroutineScope scope, MutableState primaryState, MutableState secondaryState, Context context, LanguageSettings viewModel, MutableState firstResultState, MutableState secondResultState, MutableState thirdResultState, MutableState target, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.context = context;
        this.viewModel = viewModel;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
        this.thirdResultState = thirdResultState;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A blank or whitespace-only query returns Unit at once, with no state change and
                // no coroutine.
                if (!StringsKt.isBlank((String) this.primaryState.getValue())) {
                    // The flag is set before the launch, so it already reads true when the
                    // coroutine runs. Unlike variant 1, this branch does not check it first.
                    this.secondaryState.setValue(Boolean.TRUE);
                    Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> addressLookupCoroutine = (scope, continuation) -> AddressLookupCoroutineKt.addressLookupCoroutine(this.context, this.viewModel, this.primaryState, this.firstResultState, this.secondResultState, this.thirdResultState, (MutableState) this.target, this.secondaryState, continuation);
                    // EmptyCoroutineContext keeps the scope's own context, and
                    // CoroutineStart.DEFAULT schedules the coroutine at once. invoke then returns
                    // without waiting.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, addressLookupCoroutine);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                MutableState queryState = this.primaryState;
                // Starts only when the query is non-blank and the flag is false. For example, a
                // second click while the flag is still true returns Unit and starts no new lookup.
                if (!StringsKt.isBlank((String) queryState.getValue()) && !(Boolean) this.secondaryState.getValue()) {
                    this.secondaryState.setValue(Boolean.TRUE);
                    Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> geoLookupCoroutine = (scope, continuation) -> AddressLookupCoroutineKt.addressLookupCoroutine(this.context, this.viewModel, queryState, this.firstResultState, this.secondResultState, this.thirdResultState, (MutableState) this.target, this.secondaryState, continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, geoLookupCoroutine);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Context context3 = this.context;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // Any other result takes the request branch below.
                if (ContextCompat.checkSelfPermission(context3, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    MutableState flagState = this.primaryState;
                    // Set before the launch. The same state object goes to loadStatsCoroutine as
                    // its last state argument.
                    flagState.setValue(Boolean.TRUE);
                    // With the permission held: the current location, then its address
                    // (loadStatsCoroutine).
                    Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> locationPermissionCoroutine = (scope, continuation) -> LoadStatsCoroutineKt.loadStatsCoroutine(context3, this.viewModel, this.secondaryState, this.firstResultState, this.secondResultState, this.thirdResultState, flagState, continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, locationPermissionCoroutine);
                } else {
                    ((androidx.activity.result.ActivityResultLauncher) this.target).launch("android.permission.ACCESS_FINE_LOCATION", null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
