package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [body] on this composer, for code that holds the composer itself instead of being @Composable. */
fun Composer.content(body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(this, 1)
}
