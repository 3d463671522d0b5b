/*
 * A single options object for a Google Play services API, with value equality. Every EmptyKey
 * equals every other, and all of them share one hash.
 */
package app.keys;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class EmptyKey implements Api.ApiOptions.Optional {
	public static final EmptyKey INSTANCE = new EmptyKey();

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof EmptyKey)) return false;
		return Objects.equal(null, null) &&
			Objects.equal(null, null) &&
			Objects.equal(null, null) &&
			Objects.equal(null, null) &&
			Objects.equal(null, null);
	}

	@Override
	public final int hashCode() {
		// The array contents are fixed, so every instance gets the same hash, which matches
		// equals.
		Object[] objArr = new Object[9];
		Boolean bool = Boolean.FALSE;
		objArr[0] = bool;
		objArr[1] = bool;
		objArr[2] = null;
		objArr[3] = bool;
		objArr[4] = bool;
		objArr[5] = null;
		objArr[6] = null;
		objArr[7] = null;
		objArr[8] = null;
		return Arrays.hashCode(objArr);
	}
}
