/*
 * Immutable key combining an Api, its options and a tag. Two keys are equal when all three fields
 * match under Objects.equal. The hash is computed once in the constructor from the same three
 * values, so equal keys hash alike.
 */
package locate.cachekey;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.internal.Objects;
import java.util.Arrays;
import com.google.android.gms.common.api.Api;

public final class CompositeKey {
    public final ApiOptions secondary;
    public final String tag;
    public final int hash;
    public final Api primary;

    public CompositeKey(Api primary, ApiOptions secondary, String tag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        // Caching works because all three fields are final. Arrays.hashCode accepts null elements,
        // just as Objects.equal does in equals.
        this.hash = Arrays.hashCode(new Object[]{this.primary, secondary, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        if (!Objects.equal(this.primary, other.primary) || !Objects.equal(this.secondary, other.secondary) || !Objects.equal(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
