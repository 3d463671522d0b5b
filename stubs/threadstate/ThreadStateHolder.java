// Stand-in for kotlinx.coroutines.internal.ThreadState (internal to kotlinx-coroutines), reached only
// by a library body of a merged class; compile-only.
package threadstate;

public final class ThreadStateHolder {
}
