package frames;

import android.view.Choreographer;

// Stand-in for a Choreographer.FrameCallback of a frame-callback provider (likely
// androidx.dynamicanimation's AnimationHandler), reached only by library bodies of merged classes;
// compile-only.
public class FrameTicker implements Choreographer.FrameCallback {
    public FrameTicker(Object owner) {
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        throw new UnsupportedOperationException();
    }
}
