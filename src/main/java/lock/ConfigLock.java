package lock;

/**
 * The monitor that guards writes of the engine's stored preferences (iod.registry.ConfigStore).
 */
public final class ConfigLock {
}
