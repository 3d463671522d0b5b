// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (remote version, local
// version, selection), reached only by the library body of a merged helper; compile-only.
package resourcemodel;

public class ResourceResult {
    public int primaryId;
    public int fallbackId;
    public int source;
}
