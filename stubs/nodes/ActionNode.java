// Stand-in for a composable of an unidentified library, reached only by a library body of a
// merged class (ScreenContentLambda's default kind); compile-only.
package nodes;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public interface ActionNode {
    static void render(ActionNode node, Function0 onClick, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
