// Stand-in for an internal of androidx.core (CallbackWithHandler's typeface-failed runnable), reached only by library bodies of merged
// classes; compile-only.
package app.callbacks;

import androidx.core.provider.FontsContractCompat;

public final class FailureRunnable implements Runnable {
    public FailureRunnable(int reason, int kind, FontsContractCompat.FontRequestCallback callback) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
