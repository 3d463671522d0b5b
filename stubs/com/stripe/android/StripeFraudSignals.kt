// Stand-in for an internal of the Stripe Android SDK (the advanced-fraud-signals switch, under its
// obfuscated name), reached only by library bodies of merged classes; compile-only.
package com.stripe.android

fun a(): Boolean = false
