/*
 * Wraps the two ChevronIcon bodies in composable lambda instances, created once at class load with
 * fixed keys and tracking off, so every caller shares the same pair.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconSingletons {
    public static final ComposableLambda previousChevron;
    public static final ComposableLambda nextChevron;
    static {
        previousChevron = ComposableLambdaKt.composableLambdaInstance(-1947726801, false, ChevronIcon.previous);
        nextChevron = ComposableLambdaKt.composableLambdaInstance(1470162008, false, ChevronIcon.next);
    }
}
