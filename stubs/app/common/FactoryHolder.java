// Stand-in for an internal of Jetpack Compose (the SynchronizedObject lock), reached only by library bodies of merged
// classes; compile-only.
package app.common;

public final class FactoryHolder {
    public FactoryHolder(byte unused, int kind) {
    }
}
