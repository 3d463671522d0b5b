// Placeholder for app/home/HomeAction.kt (the lead's, not yet in the build): only the constructor
// app/about calls. Drop it when app/home is built.
package app.home

import androidx.compose.runtime.MutableState
import app.lambdas.CategoryViewModel
import com.cymedex.kiro.data.model.CustomCategory

class HomeAction(
    viewModel: CategoryViewModel,
    category: CustomCategory,
    target: MutableState<Boolean>,
    secondary: MutableState<String?>,
    list: MutableState<List<CustomCategory>>,
) : () -> Any? {
    override fun invoke(): Any? = Unit
}
