package app.about;

import lambda.ComposableLambdaHolder;

/**
 * Composable holders for icons, backed by kinds 2 and 3.
 */
public abstract class IconLambdas {

    public static final ComposableLambdaHolder primaryLambda = new ComposableLambdaHolder(
            1240835406,
            ComposeLambda.third,
            false
    );

    public static final ComposableLambdaHolder secondaryLambda = new ComposableLambdaHolder(
            -607901129,
            ComposeLambda.fourth,
            false
    );
}
