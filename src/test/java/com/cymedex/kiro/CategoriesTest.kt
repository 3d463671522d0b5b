package com.cymedex.kiro

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lambdas.CategoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import place.CategoryIcon

@RunWith(AndroidJUnit4::class)
class CategoriesTest {
    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private val categories get() = rule.activity.viewModel.customCategories.value

    private fun tab(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /** Makes a category from the profile's card: name, icon from the catalogue, OK. */
    private fun make(name: String, icon: String) {
        rule.onNodeWithText("新建分类").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNodeWithContentDescription(icon).performClick()
        rule.onNodeWithText("确定").performScrollTo().performClick()
        rule.waitUntil(5000) { categories.any { it.name == name } }
    }

    /** Opens the menu of the row showing [name] and picks [item]. */
    private fun menu(name: String, item: String) {
        // The rows' menu buttons come in the rows' order.
        rule.onAllNodesWithContentDescription("更多")[categories.indexOfFirst { it.name == name }].performScrollTo().performClick()
        rule.onNodeWithText(item).performClick()
        rule.waitForIdle()
    }

    /** Long-presses the row showing [name] and drags it by [rows] rows of the reorder step (100dp). */
    private fun drag(name: String, rows: Float) {
        rule.onNodeWithText(name).performScrollTo().performTouchInput {
            down(center)
            advanceEventTime(1000)
            moveBy(Offset(0f, rows * 100.dp.toPx()))
            up()
        }
        rule.waitForIdle()
    }

    @Test
    fun categoryIsMadeRenamedMovedFiledUnderAndDeleted() {
        tab("我的")
        make("Bakeries", "cake")
        make("Parks", "park")
        assertEquals(listOf("Bakeries", "Parks"), categories.map { it.name })
        assertEquals("cake", categories[0].icon)
        // Without translation keys TranslateBatch gives back only the source text, under its language.
        assertEquals(mapOf("zh-Hans" to "Bakeries"), categories[0].localizedNames)

        menu("Bakeries", "编辑")
        rule.onNode(hasSetTextAction()).performTextReplacement("Bakery")
        rule.onNodeWithText("确定").performScrollTo().performClick()
        rule.waitUntil(5000) { categories.any { it.name == "Bakery" } }
        rule.onNodeWithText("Bakery").assertExists()
        rule.onNodeWithText("Bakeries").assertDoesNotExist()
        val bakery = categories.first { it.name == "Bakery" }

        drag("Parks", -1.5f)
        rule.waitUntil(5000) { categories.map { it.name } == listOf("Parks", "Bakery") }
        assertEquals(listOf("Parks", "Bakery"), CategoryViewModel(rule.activity).customCategories.value.map { it.name })

        // File an entry under it in the entry form; its detail shows the category's name and icon.
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("Corner Cake")
        rule.onNode(hasText("Bakery") and hasClickAction()).performScrollTo().performClick()
        rule.onNodeWithText("保存").performScrollTo().performClick()
        rule.waitUntil(5000) { rule.activity.viewModel.entries.value.isNotEmpty() }
        assertEquals(bakery.id, rule.activity.viewModel.entries.value.single().customCategoryId)
        tab("首页")
        rule.onNodeWithText("Corner Cake").performClick()
        rule.onNodeWithText("Bakery").assertIsDisplayed()
        rule.onNodeWithContentDescription("cake").assertIsDisplayed()
        rule.onNodeWithContentDescription("返回").performClick()

        tab("我的")
        menu("Bakery", "删除")
        rule.waitUntil(5000) { categories.size == 1 }
        assertEquals(listOf("Parks"), categories.map { it.name })
        rule.onNodeWithText("Bakery").assertDoesNotExist()
        val entry = rule.activity.viewModel.entries.value.single()
        assertNull(entry.customCategoryId)
        assertEquals(CategoryIcon.other, entry.category)
    }

    @Test
    fun blankNameCannotBeConfirmed() {
        tab("我的")
        rule.onNodeWithText("新建分类").performScrollTo().performClick()
        rule.onNodeWithText("确定").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithText("取消").performScrollTo().performClick()
        assertEquals(emptyList<String>(), categories.map { it.name })
    }

    @Test
    fun aRowTouchedBeforeTheListChangedDragsTheListShown() {
        tab("我的")
        make("A", "coffee")
        make("B", "store")
        make("C", "park")
        drag("C", 0.6f)
        make("D", "pool")
        drag("C", -1.5f)
        rule.waitUntil(5000) { categories.map { it.name } == listOf("A", "C", "B", "D") }
    }
}
