package com.cymedex.kiro

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.translate.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LanguageTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun assertBottomBar(vararg labels: String) {
        for (label in labels) rule.onNode(hasText(label) and hasClickAction()).assertIsDisplayed()
    }

    @Test
    fun choosingEnglishInTheProfileTurnsEveryScreenToEnglishAndSurvivesARestart() {
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNode(hasText("简体中文") and hasClickAction()).performScrollTo().performClick()
        rule.onNode(hasText("English") and hasClickAction()).performClick()

        assertBottomBar("Home", "Map", "Collections", "Profile")
        // The profile screen that was open follows at once too, and its row names the new language.
        rule.onNodeWithText("0 entries").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("Free (30 entries)").performScrollTo().assertIsDisplayed()
        rule.onNode(hasText("English") and hasClickAction()).assertExists()
        rule.onNodeWithText("我的").assertDoesNotExist()
        rule.onNode(hasText("Home") and hasClickAction()).performClick()
        rule.onNodeWithText("My Places").assertIsDisplayed()

        rule.activityRule.scenario.recreate()
        assertBottomBar("Home", "Map", "Collections", "Profile")
        assertEquals(AppLanguage.english, rule.activity.languageSettings.languageState.value)
    }

    @Test
    fun theProfilesLanguageListSetsATappedLanguageAndClosesAndItsButtonsOnlyClose() {
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNodeWithTag("languages").performClick()
        rule.onNodeWithText("取消").performClick()
        rule.onNode(isDialog()).assertDoesNotExist()
        rule.onNodeWithTag("languages").performClick()
        rule.onNode(hasText("日本語") and hasAnyAncestor(isDialog())).performClick()
        assertBottomBar("ホーム", "マップ", "コレクション", "プロフィール")
        rule.onNode(isDialog()).assertDoesNotExist()
        assertEquals(AppLanguage.japanese, rule.activity.languageSettings.languageState.value)
    }

    @Test
    fun aSavedCodeIsReadAtStartAndAnUnknownOneFallsBackToSimplifiedChinese() {
        val prefs = rule.activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("appLanguage", "ja").commit()
        rule.activityRule.scenario.recreate()
        assertBottomBar("ホーム", "マップ", "コレクション", "プロフィール")

        prefs.edit().putString("appLanguage", "fr").commit()
        rule.activityRule.scenario.recreate()
        assertBottomBar("首页", "地图", "收藏", "我的")
        assertEquals(AppLanguage.simplifiedChinese, rule.activity.languageSettings.languageState.value)
    }
}
