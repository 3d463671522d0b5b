// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package J0;

public class h1_2 implements android.view.View.OnAttachStateChangeListener {
    public h1_2(androidx.lifecycle.m_2 lifecycleObserver) {
    }

    @Override
    public void onViewAttachedToWindow(android.view.View view) {
    }

    @Override
    public void onViewDetachedFromWindow(android.view.View view) {
    }
}
