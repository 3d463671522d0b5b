package ime;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose ui's lazy InputMethodManager initializer lambda, reached only by library
// bodies of merged classes; compile-only.
public class HolderFunction implements Function0<Object> {
    public HolderFunction(Object owner, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
