package painter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedCacheHolderA {
    public static final ComposableLambda defaultCache;

    static {
        // Created once when the class loads and shared by every user of defaultCache.
        // The group key is not known; any key distinct from the other holder's will do.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1, false, new com.stripe.android.ui.core.elements.a_2(25));
        defaultCache = composableLambda;
    }
}
