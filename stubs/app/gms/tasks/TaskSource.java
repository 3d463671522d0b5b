// Stand-in for an internal of Google Play services location (TaskCompletionSource and its task's listener queue), reached only by library
// bodies of merged classes; compile-only.
package app.gms.tasks;

public final class TaskSource {
    public final Task task = new Task();

    public static final class Task {
        public final ListenerQueue listenerQueue = new ListenerQueue();

        public void flushIfComplete() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ListenerQueue {
        public void enqueue(Object listener) {
            throw new UnsupportedOperationException();
        }
    }
}
