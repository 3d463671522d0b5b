/*
 * Registers ComposeLambda kinds 2 and 3 as composable lambda singletons under their own keys; they
 * draw the same edit and delete icons as ButtonLambdas.
 */
package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {

    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(
            1240835406,
            false,
            ComposeLambda.third
    );

    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(
            -607901129,
            false,
            ComposeLambda.fourth
    );
}
