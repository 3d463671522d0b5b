// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.ui.core.elements;

public class ScanCardButtonUIKt {
    public static Object b(androidx.activity.result.ActivityResultLauncher p0, android.content.Context p1) { throw new UnsupportedOperationException(); }
}
