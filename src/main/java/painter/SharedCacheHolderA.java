package painter;

import runtime.ComposableLambda;

public abstract class SharedCacheHolderA {
    public static final ComposableLambda defaultCache;

    static {
        // Created once when the class loads and shared by every user of defaultCache.
        ComposableLambda composableLambda = new ComposableLambda(new com.stripe.android.ui.core.elements.a_2(25));
        defaultCache = composableLambda;
    }
}
