// Stand-in for a composable of an unidentified library, reached only by a library body of a
// merged class (ScreenContentLambda's default kind); compile-only.
package offline;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public class OfflineConfig {
    public static void render(nodes.ActionNode node, Function0 onClick, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
