package looper;

import android.os.Looper;

/** The looper an engine component runs its handlers on. */
public class LooperRef {
    public final Looper looper;

    public LooperRef(Looper looper) {
        this.looper = looper;
    }
}
