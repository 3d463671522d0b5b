package locate.cachekey;

import api.LocationApiHolder;
import compare.ObjectUtils;
import java.util.Arrays;
import keypart.KeyComponent;

/**
 * The hash is computed once from the same three fields that equals compares, so equal keys always
 * hash alike.
 */
public final class CompositeKey {
    public final LocationApiHolder secondary;
    public final String tag;
    public final int hash;
    public final KeyComponent primary;

    public CompositeKey(KeyComponent primary, LocationApiHolder secondary, String tag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        // Caching is valid because the fields are final. It still assumes the components' own hash
        // codes do not change after construction.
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
        if (!ObjectUtils.areEqual(this.primary, other.primary) || !ObjectUtils.areEqual(this.secondary, other.secondary) || !ObjectUtils.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
