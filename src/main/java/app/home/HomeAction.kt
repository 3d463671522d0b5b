/*
 * Bundles several zero-argument callbacks into one callable object whose kind field picks what
 * invoke does. Kind 0 checks an entry limit and then either opens an add flow or asks for an
 * upgrade. Kind 1 deletes a custom category and reassigns its entries. Kind 2 forwards to
 * ConfirmationMediator.a, and any other kind forwards to StateFlowsKt.d. The five untyped fields
 * are cast inside invoke, so each kind must be built with the argument types it expects, or the
 * call throws ClassCastException.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.components.FileNameGenerator
import app.lambdas.CategoryViewModel
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import com.cymedex.kiro.data.subscription.SubscriptionState
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.uicore.utils.StateFlowsKt
import kotlinx.coroutines.flow.StateFlow
import place.CategoryIcon

/**
 * For kind 1 the secondary constructor fills these fields: the view model goes in source, the
 * category list state in list and the category in extra.
 */
class HomeAction(
    val source: Any?,
    val list: Any?,
    val target: Any?,
    val secondary: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {
    // Deletes a custom category (kind 1)
    constructor(
        viewModel: CategoryViewModel,
        category: CustomCategory,
        target: MutableState<Boolean>,
        secondary: MutableState<String?>,
        list: MutableState<List<CustomCategory>>,
    ) : this(viewModel, list, target, secondary, category, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val entries = (list as State<List<Entry>>).value
                val subState: SubscriptionState = (source as ScopeCallback).subscriptionState.value
                // An inactive paid subscription is capped at 30, the same as the free tier. Only
                // an active paid tier uses its own limit, so 30 entries on FREE gives 30 < 30,
                // which is false, and the add is refused.
                val canAdd = if (subState.tier == SubscriptionTier.FREE) {
                    entries.size < 30
                } else if (!subState.isActive) {
                    entries.size < 30
                } else {
                    entries.size < subState.tier.limit
                }
                if (canAdd) {
                    (target as MutableState<Boolean>).value = true
                    Unit
                } else {
                    // Tier needed to hold one more entry
                    val nextCount = entries.size + 1
                    // With 30 entries nextCount is 31, which maps to STARTER. A nextCount of 61
                    // maps to PRO, and 91 or more maps to MAX.
                    val nextTier = when {
                        nextCount <= 30 -> SubscriptionTier.FREE
                        nextCount <= 60 -> SubscriptionTier.STARTER
                        nextCount <= 90 -> SubscriptionTier.PRO
                        else -> SubscriptionTier.MAX
                    }
                    (secondary as MutableState<SubscriptionTier?>).value = nextTier
                    // The tier is written before this flag is raised, so both values are already
                    // set when the refusal path returns.
                    FileNameGenerator.setFlag(extra as MutableState<Boolean>, true)
                    Unit
                }
            }
            // Clears the target flag first, then deletes the category using the field layout set
            // by the secondary constructor.
            1 -> {
                (target as MutableState<Boolean>).value = false
                deleteCategory(source as CategoryViewModel, list as State<List<CustomCategory>>, secondary as MutableState<String?>, extra as CustomCategory)
            }
            2 -> {
                // Passes the five fields in the same positional order; extra is passed on without
                // a cast.
                ConfirmationMediator.a(
                    source as ConfirmationMediator,
                    list as ConfirmationHandler.Option,
                    target as ConfirmationDefinition.Parameters,
                    secondary as ConfirmationDefinition.Action.Launch,
                    extra,
                )
            }
            else -> {
                // source must be a four-argument function and the other four fields must be
                // StateFlows; the call's result is returned as it is.
                StateFlowsKt.d(
                    source as (Any?, Any?, Any?, Any?) -> Any?,
                    list as StateFlow<*>,
                    target as StateFlow<*>,
                    secondary as StateFlow<*>,
                    extra as StateFlow<*>,
                )
            }
        }
    }

    private fun deleteCategory(
        viewModel: CategoryViewModel,
        categories: State<List<CustomCategory>>,
        selectedCategoryId: MutableState<String?>,
        category: CustomCategory,
    ): Any {
        val categoryId = category.id
        // The category is removed first. Entries pointing at it then fall back to
        // CategoryIcon.other, with no custom category, instead of being dropped.
        viewModel.customCategories.value = viewModel.customCategories.value.filter { it.id != categoryId }
        viewModel.entries.value = viewModel.entries.value.map { entry ->
            if (entry.customCategoryId == categoryId) {
                entry.copy(category = CategoryIcon.other, customCategoryId = null)
            } else {
                entry
            }
        }
        // Both syncs run after the in-memory lists have been replaced, so they see the filtered
        // categories and the reassigned entries.
        viewModel.syncCategories()
        viewModel.syncEntries()
        // The selection moves only if the deleted category was selected. It then becomes the first
        // other category in the categories state, or null if none is left.
        if (selectedCategoryId.value == categoryId) {
            selectedCategoryId.value = categories.value.firstOrNull { it.id != categoryId }?.id
        }
        return Unit
    }
}
