package app.compose.lambdas

import app.translate.AppLanguage
import app.translate.LanguageSettings
import composables.ComposableBlock
import holders.StateHolder
import lazylist.LazyItemsList
import lazylist.LazyItemsScope
import listkeys.ListIndexFunction

/** A `kotlin.Function1<LazyItemsScope, Unit>` implemented by a `when` on a kind key. */
class LazyRowContent(val items: kotlin.collections.List<*>, val cache: LanguageSettings, val stateHolder: StateHolder, val selector: AppLanguage, val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyItemsScope
        // Both branches add one header and then items.size picker rows. An empty list leaves only
        // the header. The branches differ only in the kinds and keys passed.
        when (kind) {
            0 -> {
                val header = LanguageHeader(0, cache, stateHolder)
                LazyItemsScope.addItem(scope, ComposableBlock(-1771083129, header, true))
                val size = items.size
                val contentType = ListIndexFunction(items, 6)
                val picker = LangPicker(items, selector, stateHolder, 0)
                val itemContent = ComposableBlock(-632812321, picker, true)
                (scope as LazyItemsList).addItems(size, null, contentType, itemContent)
            }
            else -> {
                val header = LanguageHeader(1, cache, stateHolder)
                LazyItemsScope.addItem(scope, ComposableBlock(1166642180, header, true))
                val size = items.size
                val contentType = ListIndexFunction(items, 7)
                val picker = LangPicker(items, selector, stateHolder, 1)
                val itemContent = ComposableBlock(-632812321, picker, true)
                (scope as LazyItemsList).addItems(size, null, contentType, itemContent)
            }
        }
        return Unit
    }
}
