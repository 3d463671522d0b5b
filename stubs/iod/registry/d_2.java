// Stand-in for the engine's codec of the ids it keeps in its settings store (tid, adiu, oaid; see
// app/deviceinfo/DeviceInfo): the code holds no scheme or key for it, so an id is stored
// as it is. Only the members DeviceInfo calls.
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
