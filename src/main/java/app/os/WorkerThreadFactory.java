package app.os;

/** The handler factory's thread maker, as the GNSS algorithms start their worker threads by it. */
public interface WorkerThreadFactory {
    default Thread createThread(String name, int priority, Runnable body) {
        return env.Services.threads.newThread(name, priority, body);
    }
}
