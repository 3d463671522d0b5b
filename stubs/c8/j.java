// Stand-in for kotlinx.coroutines' CancellableContinuation under its merged obfuscated name (its
// resumeUndispatched on a handler dispatcher), reached only by a library body of a merged class;
// compile-only.
package c8;

public interface j {
    void l(d8.d_2 dispatcher);
}
