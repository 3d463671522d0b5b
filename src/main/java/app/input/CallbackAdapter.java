/*
 * Adapts one stored target to several callback interfaces, and kind chooses what get does: kind 2
 * invokes the target as a NetworkTypeDetector, and any other kind hands it to
 * CardWidgetViewModel.Factory.a. onSuccess calls the target as a Function1, and unregister removes
 * it from the shared registry as a Function2, so the target's type must match the method used.
 */
package app.input;

import app.defaults.NoopTarget;

import app.registry.CallbackRegistry;

import app.supply.ValueProvider;

import com.stripe.android.core.networking.NetworkTypeDetector;
import com.stripe.android.view.CardWidgetViewModel;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackAdapter implements ValueProvider, OnSuccessListener {

    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter() {
        this.kind = 5;
        this.target = NoopTarget.INSTANCE;
    }

    /**
     * target must be a Function2 here, or the cast throws ClassCastException.
     */
    public void unregister() {
        Function2 composeFunction = (Function2) this.target;
        // The lock makes reading and replacing the shared list one step for writers that take the
        // same lock, and minus builds a new list instead of editing the old one.
        synchronized (CallbackRegistry.lock) {
            CallbackRegistry.callbacks = CollectionsKt.minus((Iterable) CallbackRegistry.callbacks, composeFunction);
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return ((NetworkTypeDetector) this.target).invoke();
            default:
                return CardWidgetViewModel.Factory.a((CardWidgetViewModel.Factory) this.target);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
