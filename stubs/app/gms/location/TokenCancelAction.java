// Stand-in for an internal of Google Play services location (a cancel-token action), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import app.gms.CancelToken;
import app.gms.listener.CancelAction;

public final class TokenCancelAction implements CancelAction {
    public TokenCancelAction(CancelToken token, int kind) {
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException();
    }
}
