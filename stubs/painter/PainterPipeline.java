// Stand-in for an unidentified Coil internal with a suspend resume(), reached only by library
// bodies of merged classes; compile-only.
package painter;

import kotlin.coroutines.Continuation;

public final class PainterPipeline {
    public Object resume(Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
