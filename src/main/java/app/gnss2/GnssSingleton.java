/*
 * Lazily creates one shared instance, which holds an untyped data slot, using double-checked
 * locking on a volatile field.
 */
package app.gnss2;

public final class GnssSingleton {

    public static volatile GnssSingleton instance;
    public static final Object lock = new Object();

    public Object data;

    public static GnssSingleton getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new GnssSingleton();
                }
            }
        }
        return instance;
    }
}
