// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package y6;

public class O_2 {
    public O_2(android.content.ComponentCallbacks callbacks, androidx.lifecycle.m_2 lifecycleObserver) {
    }
}
