// Stand-in for an internal of Jetpack Compose (the lazy InputMethodManager initializer), reached only by library bodies of merged
// classes; compile-only.
package app.func;

import kotlin.jvm.functions.Function0;

public final class InitFunction implements Function0<Object> {
    public InitFunction(Object owner, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
