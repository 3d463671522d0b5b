package app.checkout

import kotlinx.coroutines.CoroutineScope

/**
 * A compiled suspend lambda (a SuspendLambda taking the scope and a continuation, as the Java
 * coroutine classes of the app are) as the block that withContext or launch takes.
 */
@Suppress("UNCHECKED_CAST")
internal fun suspendBlock(lambda: Any): suspend CoroutineScope.() -> Unit = lambda as suspend CoroutineScope.() -> Unit
