// Placeholder for iod/registry/d_2 (another engine group's folder, not yet in the build): only the
// members app/deviceinfo/DeviceInfo calls; the lead replaces it with the real one.
package iod.registry;

public abstract class d_2 {
    /** Decodes a stored id. */
    public static String a(String stored) {
        return stored;
    }

    /** Encodes an id for storage. */
    public static String b(String id) {
        return id;
    }
}
