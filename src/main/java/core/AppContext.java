package core;

/**
 * The engine's process-wide context: the application Context, the default callback whose target
 * is the work Looper, and the handler factory. The host sets them once when the engine starts.
 */
public abstract class AppContext implements EngineProviders {
    /** The application Context. */
    public static volatile android.content.Context context;
    /** The engine's default callback; its target is the work thread's Looper. */
    public static volatile service.CellRequestCallback defaultCallback;
    /** The handler factory (a service.ServiceFactory); two names for the one factory. */
    public static volatile Object serviceFactory;
    public static volatile app.callback.ServiceToken serviceToken;
    /** The engine's time source; callers check that it is set, then read SystemClock or System time. */
    public static volatile Object clock = new Object();
    /** The engine's clock; its callers null-check it and then read the system clocks. */
    public static volatile Object timeSource = new Object();
    /** Opens the engine's SQLite files (a storage.SqlDatabaseFactory). */
    public static volatile Object databaseFactory;
    /** The system sources (sensors, ...); one hub under both names. */
    public static final ServiceHub services = new ServiceHub();
    public static final ServiceHub sensorHub = services;
    /** Parses the decimal ids the engine keeps as text. */
    public static volatile NumberParser numberParser = new NumberParser();

    /** The engine's HTTP client, the one app.registry.Components holds. */
    public static app.download.HttpClient httpClient() {
        return app.registry.Components.httpClient();
    }

    /** The engine's HTTP client, under the name the model loader (BackgroundTask case 0) posts through. */
    public static app.download.HttpClient network() {
        return httpClient();
    }

    /**
     * The host's one call: keeps the application Context, starts the engine's work thread, whose
     * Looper is the default callback's target, and sets the one handler factory under its two
     * names. A later call takes its Context and keeps the work thread while it runs.
     */
    public static synchronized void init(android.content.Context host) {
        service.CellRequestCallback current = defaultCallback;
        if (current == null || !((android.os.Looper) current.target).getThread().isAlive()) {
            android.os.HandlerThread work = new android.os.HandlerThread("engine-work");
            work.start();
            defaultCallback = new service.CellRequestCallback(work.getLooper());
            service.ServiceFactory factory = new service.ServiceFactory();
            serviceFactory = factory;
            serviceToken = factory;
            common.AppContext.services = factory;
        }
        context = host.getApplicationContext();
        // The collection's and offline location's SQLite files, under both names they are read by.
        databaseFactory = env.Services.dbFactory = new storage.SqlDatabaseFactory(host);
    }

    /** The names the GNSS algorithms and indoor/outdoor detection read the context by. */
    public static volatile Object f = clock;
    public static final Object nativeBridge = com.autonavi.jni.location.security.NativeCore.class;
    public static final engine.IodEngine iodEngine = new engine.IodEngine(), gnssAnalyzer = iodEngine;

    /** The handler factory (a service.ServiceFactory), under the name the GNSS controller reads it by. */
    public static Object getInstance() {
        return serviceFactory;
    }

    // The cloud-config request's parameter cipher (app.task.TaskRunnable case 0).
    public static final ParamCipher crypto = new ParamCipher();
}
