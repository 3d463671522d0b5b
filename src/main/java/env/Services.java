package env;

import looper.ThreadMaker;
import storage.SqlDatabaseFactory;
import sysimpl.SystemProviderImpl;

/**
 * The engine's shared services, set by the host when it starts the engine: the database factory,
 * the thread maker and the system providers. (The HTTP client is app.registry.Components'.)
 */
public final class Services {
    public static volatile SqlDatabaseFactory dbFactory;
    public static volatile ThreadMaker threads = new ThreadMaker();
    public static final Providers providers = new Providers();

    private Services() {
    }

    /** One system provider answers for the system, Wi-Fi, network and GNSS facts. */
    public static final class Providers {
        public volatile SystemProviderImpl provider = new SystemProviderImpl();

        public SystemProviderImpl system() {
            return provider;
        }

        public SystemProviderImpl wifi() {
            return provider;
        }

        public SystemProviderImpl network() {
            return provider;
        }

        public SystemProviderImpl gnss() {
            return provider;
        }
    }
}
