package lookup;

/**
 * Builds the engine's optional parts by name. Kind 7 builds the locators of LocatorRegistry: "9"
 * is the vendor's system RTK locator. A name it doesn't know gives null, and the caller goes on
 * without that part.
 */
public final class NamedFactory {
    public final byte flags;
    public final int kind;

    public NamedFactory(byte flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    public final Object create(String name) {
        if (kind == 7 && "9".equals(name)) {
            return new locators.HmsLocator();
        }
        return null;
    }
}
