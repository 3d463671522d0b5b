package app.about

import androidx.compose.runtime.MutableState
import com.cymedex.kiro.data.model.CustomCategory

/** "Edit" in a category's menu: closes the menu and opens the editor on [category]. */
class CategoryClickAction(
    private val category: CustomCategory,
    private val menuExpanded: MutableState<Any?>,
    private val editingCategory: MutableState<Any?>,
    private val showEditor: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        editingCategory.value = category
        showEditor.value = true
        return Unit
    }
}
