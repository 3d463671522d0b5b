package painter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedCacheHolderB {
    public static final ComposableLambda fallbackCache;

    static {
        // Created once when the class loads and shared by every user of fallbackCache.
        // The group key is not known; any key distinct from the other holder's will do.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-2, false, new com.stripe.android.ui.core.elements.a_2(26));
        fallbackCache = composableLambda;
    }
}
