package com.cymedex.kiro

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import place.CategoryIcon
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(AndroidJUnit4::class)
class EntryFormTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val photosDir get() = File(rule.activity.getExternalFilesDir(null) ?: rule.activity.filesDir, "photos")

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /** Answers the system photo picker with [count] small images. */
    private fun pickPhotos(count: Int) {
        click("添加照片")
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val uris = (1..count).map { Uri.parse("content://media/picked/$it") }
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        uris.forEach { shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        rule.waitForIdle()
    }

    private fun addAndOpen(entry: Entry) {
        rule.activity.viewModel.addEntry(entry)
        rule.onNodeWithText(entry.title).performClick()
    }

    @Test
    fun anEditOfTheTitleIsKept() {
        addAndOpen(Entry(title = "Old Bookshop", note = "second floor"))
        rule.onNodeWithTag("more").performClick()
        rule.onNodeWithText("编辑").performClick()
        field("标题").performTextReplacement("Old Bookshop Annex")
        click("保存")

        rule.onNodeWithText("Old Bookshop Annex").assertIsDisplayed()
        val entry = rule.activity.viewModel.entries.value.single()
        assertEquals("Old Bookshop Annex", entry.title)
        assertEquals("second floor", entry.note)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheEntryAndItsPhotoFiles() {
        photosDir.mkdirs()
        val photos = listOf("a.jpg", "b.jpg").onEach { File(photosDir, it).writeText("jpeg") }
        addAndOpen(Entry(title = "Tea House", photos = photos))
        rule.onNodeWithTag("more").performClick()
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("删除这条打卡？").assertIsDisplayed()
        rule.onNodeWithText("取消").performClick()
        assertEquals(1, rule.activity.viewModel.entries.value.size)

        rule.onNodeWithTag("more").performClick()
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("删除").performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.viewModel.entries.value.isEmpty())
        photos.forEach { assertFalse(File(photosDir, it).exists()) }
        rule.onNodeWithText("Tea House").assertDoesNotExist()
        rule.onNodeWithTag("more").assertDoesNotExist()
    }

    @Test
    fun aDetailWhoseEntryIsGoneDrawsNothing() {
        addAndOpen(Entry(title = "Flower Market"))
        rule.onNodeWithTag("more").assertExists()
        rule.activity.viewModel.entries.value = emptyList()
        rule.waitForIdle()
        rule.onNodeWithTag("more").assertDoesNotExist()
        rule.onNodeWithText("Flower Market").assertDoesNotExist()
    }

    @Test
    fun theFavouriteIsKeptAndTheMiniMapOpensTheFullMap() {
        addAndOpen(Entry(title = "Harbour Cafe", address = "1 Pier Road", latitude = 35.0, longitude = 139.0))
        rule.onNodeWithTag("favourite").performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.viewModel.entries.value.single().isFavorite)

        rule.onNodeWithTag("mini_map").performScrollTo().performClick()
        rule.onNodeWithTag("map").assertIsDisplayed()
        rule.onNodeWithTag("marker").assertExists()
        rule.onNodeWithText("1 Pier Road").assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithTag("more").assertIsDisplayed()
    }

    @Test
    fun plusAddsAnEntryThatNeedsATitleKeepsTheDateCategoryAndPhotosPickedAndShowsInTheListAndItsDetail() {
        val category = CustomCategory(name = "Noodles", sourcePlaceCategory = CategoryIcon.restaurant, localizedNames = mapOf("zh-Hans" to "Noodles"))
        rule.activity.viewModel.customCategories.value = listOf(category)
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("保存").performScrollTo().assertIsNotEnabled()

        pickPhotos(2)
        rule.onNodeWithTag("remove_photo").performClick()
        field("标题").performTextInput("Ramen Bar")
        rule.onNodeWithTag("date").performScrollTo().performClick()
        val start = java.time.LocalDate.now()
        val picked = start.dayOfMonth % start.lengthOfMonth() + 1
        rule.onNode(hasText(picked.toString()) and hasClickAction() and hasAnyAncestor(hasTestTag("days"))).performClick()
        rule.onNodeWithText("确定").performClick()
        // The chip sits at the end of a sideways-scrolling row, where a touch in the host misses it.
        rule.onNodeWithText("Noodles").performSemanticsAction(SemanticsActions.OnClick)
        click("保存")

        val entry = rule.activity.viewModel.entries.value.single()
        assertEquals("Ramen Bar", entry.title)
        assertEquals(1, entry.photos.size)
        assertTrue(File(photosDir, entry.photos[0]).isFile)
        assertEquals(category.id, entry.customCategoryId)
        assertEquals(CategoryIcon.restaurant, entry.category)
        assertEquals(start.withDayOfMonth(picked), java.time.LocalDate.parse(entry.date))
        rule.onNodeWithText("Ramen Bar").performClick()
        rule.onNodeWithTag("photos").assertIsDisplayed()
        rule.onNodeWithText("Ramen Bar").assertIsDisplayed()
    }

    @Test
    fun aPickedAvatarIsSavedAsProfileAvatarJpg() {
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNodeWithTag("avatar").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val uri = Uri.parse("content://media/picked/avatar")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
        val avatar = java.io.File(rule.activity.getExternalFilesDir(null) ?: rule.activity.filesDir, "profile_avatar.jpg")
        assertTrue(avatar.length() > 0)
    }
}
