/*
 * Holds a shared D5.a_2(1). The Scope objects built at class load are discarded.
 */
package app.keys;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final D5.a_2 scopeDefault = new D5.a_2(1);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
