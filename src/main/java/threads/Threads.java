package threads;

import android.os.HandlerThread;

/** Named worker threads of the engine; the caller starts them. */
public final class Threads {
    private Threads() {
    }

    public static HandlerThread named(String name) {
        return new HandlerThread(name);
    }
}
