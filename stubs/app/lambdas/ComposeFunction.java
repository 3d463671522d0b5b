// Stand-in for a kotlinx.coroutines flow-operator lambda merged under this name (it holds the
// upstream flow m), reached only by the emitAll body of SuspendDispatchLambda; compile-only.
package app.lambdas;

import kotlinx.coroutines.flow.Flow;

public final class ComposeFunction {
    public Flow<Object> m;
}
