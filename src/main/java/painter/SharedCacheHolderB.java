package painter;

import runtime.ComposableLambda;

public abstract class SharedCacheHolderB {
    public static final ComposableLambda fallbackCache;

    static {
        // Created once when the class loads and shared by every user of fallbackCache.
        ComposableLambda composableLambda = new ComposableLambda(new com.stripe.android.ui.core.elements.a_2(26));
        fallbackCache = composableLambda;
    }
}
