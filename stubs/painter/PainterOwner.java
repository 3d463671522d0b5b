// Stand-in for an unidentified Coil internal with a suspend load(a, b) over an image request,
// reached only by library bodies of merged classes; compile-only.
package painter;

import kotlin.coroutines.Continuation;

public final class PainterOwner {
    public Object load(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
