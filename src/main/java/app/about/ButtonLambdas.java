/*
 * Registers two ComposeLambda singletons as composable lambdas with fixed keys: primaryLambda
 * draws the indigo edit icon (kind 0) and secondaryLambda draws the delete icon (kind 1).
 */
package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonLambdas {

    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(
            871206587,
            false,
            ComposeLambda.first
    );

    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(
            -95597980,
            false,
            ComposeLambda.second
    );
}
