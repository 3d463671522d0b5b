/*
 * Fills a lazy list with a language header item followed by one picker row for each entry of
 * items. Both kinds emit the same shape. kind only picks which LanguageHeader and LangPicker
 * variant is used and the group key of the header lambda.
 */
package app.compose.lambdas

import app.translate.AppLanguage
import app.translate.LanguageSettings
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

/** A `kotlin.Function1<LazyItemsScope, Unit>` implemented by a `when` on a kind key. */
class LazyRowContent(val items: kotlin.collections.List<*>, val cache: LanguageSettings, val stateHolder: MutableState<Boolean>, val selector: AppLanguage, val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a LazyListScope; any other argument throws ClassCastException.
        val scope = p1 as LazyListScope
        when (kind) {
            0 -> {
                val header = LanguageHeader(0, cache, stateHolder)
                scope.item(content = composableBlock<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1771083129, true, header)))
                val size = items.size
                // Rows get no key and a null content type, so they are identified by index. With
                // size 0 only the header is emitted.
                val contentType = { _: Int -> null }
                val picker = LangPicker(items, cache, selector, stateHolder, 0)
                // The picker uses the same group key in both kinds, while the headers use
                // different ones.
                val itemContent = composableBlock<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, picker))
                scope.items(size, null, contentType, itemContent)
            }
            else -> {
                val header = LanguageHeader(1, cache, stateHolder)
                scope.item(content = composableBlock<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1166642180, true, header)))
                val size = items.size
                val contentType = { _: Int -> null }
                val picker = LangPicker(items, cache, selector, stateHolder, 1)
                val itemContent = composableBlock<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, picker))
                scope.items(size, null, contentType, itemContent)
            }
        }
        return Unit
    }
}

/**
 * A composable lambda instance as the composable function type it implements. A checked cast of a
 * ComposableLambda to a function type fails its arity check, so the cast is left unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableBlock(block: Any): T = block as T
