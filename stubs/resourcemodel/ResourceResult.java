package resourcemodel;

// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (local and remote
// versions, selection), reached only by the module-selection body merged into
// CardPaddingHelper; compile-only.
public class ResourceResult {
    public int primaryId;
    public int fallbackId;
    public int source;
}
