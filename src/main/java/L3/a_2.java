package L3;

/** The collection service's API, as ServiceRegistry publishes it once the service has started. */
public interface a_2 {
}
