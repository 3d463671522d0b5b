// Stand-in for the version lookups of Play services' DynamiteModule.VersionPolicy.IVersions, whose
// real members are obfuscated; reached only by the library body of a merged helper; compile-only.
package resolver;

import android.content.Context;

public interface ResourceResolver {
    int findPrimaryId(Context context, String name, boolean forceStaging);

    int findFallbackId(Context context, String name);
}
