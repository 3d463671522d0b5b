package app.about;

import lambda.ComposableLambdaHolder;

/**
 * Composable holders for buttons, each wrapping a shared ComposeLambda under a fixed key.
 */
public abstract class ButtonLambdas {

    public static final ComposableLambdaHolder primaryLambda = new ComposableLambdaHolder(
            871206587,
            ComposeLambda.first,
            false
    );

    public static final ComposableLambdaHolder secondaryLambda = new ComposableLambdaHolder(
            -95597980,
            ComposeLambda.second,
            false
    );
}
