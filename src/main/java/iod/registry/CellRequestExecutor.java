package iod.registry;

import devicehelper.SystemServices;

import java.util.concurrent.Executor;

/** The engine's background executor (SystemServices' pool), as the telephony API takes it. */
public final class CellRequestExecutor {
    public static final Executor INSTANCE = new Executor() {
        @Override
        public void execute(Runnable task) {
            SystemServices.getExecutor().execute(task);
        }
    };

    private CellRequestExecutor() {
    }

    public static void execute(Runnable task) {
        INSTANCE.execute(task);
    }
}
