package app.compose.lambdas;

import composition.ComposableLambda;

public abstract class IconSingletons {
    public static final ComposableLambda previousChevron;
    public static final ComposableLambda nextChevron;
    static {
        // Each fixed key pairs one shared lambda with one ChevronIcon instance.
        previousChevron = new ComposableLambda(-1947726801, ChevronIcon.previous, false);
        nextChevron = new ComposableLambda(1470162008, ChevronIcon.next, false);
    }
}
