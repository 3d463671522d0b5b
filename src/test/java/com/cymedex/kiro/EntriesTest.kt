package com.cymedex.kiro

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EntriesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun tab(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    @Test
    fun savedEntriesShowAfterARestartAndAFavouriteShowsInCollections() {
        rule.activity.viewModel.addEntry(Entry(title = "Corner Bakery", date = "2026-11-02"))
        rule.activity.viewModel.addEntry(Entry(title = "Old Bookshop", date = "2026-12-05", isFavorite = true))
        rule.activityRule.scenario.recreate()

        rule.onNodeWithText("Corner Bakery").assertIsDisplayed()
        rule.onNodeWithText("Old Bookshop").assertIsDisplayed()
        tab("收藏")
        rule.onNodeWithText("Old Bookshop").assertIsDisplayed()
        rule.onNodeWithText("Corner Bakery").assertDoesNotExist()
        tab("地图")
        rule.onNodeWithTag("map").assertExists()
        tab("我的")
        rule.onNodeWithText("2 条记录").assertIsDisplayed()
        tab("首页")
        rule.onNodeWithText("Corner Bakery").assertIsDisplayed()
    }

    @Test
    fun aHomeRowWithoutAnAddressNamesItsCustomCategoryAndOpensItsEntry() {
        rule.activity.viewModel.customCategories.value = listOf(CustomCategory(id = "c1", name = "Bakeries"))
        rule.activity.viewModel.addEntry(Entry(title = "Corner Bakery", date = "2026-11-02", customCategoryId = "c1"))
        rule.onNodeWithText("2026-11-02 · Bakeries").performClick()
        rule.onNodeWithTag("more").assertIsDisplayed()
    }

    @Test
    fun homeListGroupsEntriesByMonthNewestFirst() {
        rule.activity.viewModel.addEntry(Entry(title = "November", date = "2026-11-30"))
        rule.activity.viewModel.addEntry(Entry(title = "December", date = "2026-12-01"))
        rule.waitForIdle()
        val december = rule.onNodeWithText("2026-12").fetchSemanticsNode().boundsInRoot.top
        val november = rule.onNodeWithText("2026-11").fetchSemanticsNode().boundsInRoot.top
        assertTrue(december < november)
    }

    @Test
    fun aCalendarDayWithOneEntryOpensItAndOneWithMoreShowsThemToOpenOne() {
        val today = java.time.LocalDate.now()
        val other = if (today.dayOfMonth == 1) today.plusDays(1) else today.minusDays(1)
        rule.activity.viewModel.addEntry(Entry(title = "Tea House", date = today.toString()))
        rule.activity.viewModel.addEntry(Entry(title = "Noodle Bar", date = today.toString()))
        rule.activity.viewModel.addEntry(Entry(title = "Lone Gallery", date = other.toString()))
        rule.activity.viewModel.addEntry(Entry(title = "Last Month", date = today.minusMonths(1).toString()))
        rule.waitForIdle()
        rule.onNode(hasText(other.dayOfMonth.toString()) and hasClickAction()).performClick()
        rule.onNodeWithTag("more").assertIsDisplayed()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNode(hasText(today.dayOfMonth.toString()) and hasClickAction()).performClick()
        rule.onAllNodesWithText("Tea House").assertCountEquals(2)
        rule.onAllNodesWithText("Tea House")[1].performClick()
        rule.onNodeWithTag("more").assertIsDisplayed()
    }
}
