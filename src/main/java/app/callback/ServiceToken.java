package app.callback;

/**
 * The engine's handler factory as the context hands it out; callers cast it to the factory
 * they need.
 */
public interface ServiceToken {
}
