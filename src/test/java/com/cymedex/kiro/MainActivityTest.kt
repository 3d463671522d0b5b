package com.cymedex.kiro

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheBottomBarWithItsFourTabsAndThePlusButton() {
        for (label in listOf("首页", "地图", "收藏", "我的")) {
            rule.onNode(hasText(label) and hasClickAction()).assertIsDisplayed()
        }
        rule.onNodeWithContentDescription("Add").assertIsDisplayed()
    }
}
