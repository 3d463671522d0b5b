// Placeholder for app/compose/lambdas/EntryActionLambda.java (h8's, not yet in the build): only the
// constructor app/about calls. Drop it when that folder is built.
package app.compose.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EntryActionLambda implements Function0 {
    public EntryActionLambda(Function1 function1, List list, int n) {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
