// Stand-in for a composable of an unidentified library, reached only by a library body of a
// merged class (ScreenContentLambda's default kind); compile-only.
package offline;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public class OfflineConfig {
    /** The engine's offline-data download URL, as the "l" cloud-config section sets it. */
    public static volatile String url = "";

    public static void render(nodes.ActionNode node, Function0 onClick, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
