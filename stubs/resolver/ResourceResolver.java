package resolver;

import android.content.Context;

// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (remote and local module
// versions), reached only by the module-selection body merged into CardPaddingHelper;
// compile-only.
public interface ResourceResolver {
    int findPrimaryId(Context context, String name, boolean allowUpdate);
    int findFallbackId(Context context, String name);
}
