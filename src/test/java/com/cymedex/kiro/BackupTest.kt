package com.cymedex.kiro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cymedex.kiro.data.model.Entry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(AndroidJUnit4::class)
class BackupTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application
    private val photosDir get() = File(rule.activity.getExternalFilesDir(null) ?: rule.activity.filesDir, "photos")

    private fun openProfileRow(label: String) {
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNode(hasText(label) and hasClickAction() and !hasAnyAncestor(isDialog())).performScrollTo().performClick()
    }

    private fun inDialog(label: String) = rule.onNode(hasText(label) and hasClickAction() and hasAnyAncestor(isDialog()))

    /** Opens the restore screen, taps its import button and answers the picker with [file]. */
    private fun restoreFrom(file: File) {
        openProfileRow("导入备份")
        inDialog("导入备份").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("application/zip", picker.intent.type)
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    /** Taps Export on the backup screen and returns the intent the app started SaveToLocalActivity with. */
    private fun export(): Intent {
        openProfileRow("导出备份")
        rule.onNodeWithText("2 条打卡记录").assertIsDisplayed()
        inDialog("导出备份").performClick()
        rule.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SaveToLocalActivity::class.java.name, started.component?.className)
        // The backup screen closes once the save picker is on its way.
        rule.onNodeWithText("备份你的手账").assertDoesNotExist()
        return started
    }

    private fun addEntriesWithPhotos(): Map<String, ByteArray> {
        photosDir.mkdirs()
        val photos = mapOf("a.jpg" to ByteArray(3000) { it.toByte() }, "b.jpg" to ByteArray(500) { 7 }, "c.jpg" to byteArrayOf(1, 2, 3))
        for ((name, bytes) in photos) File(photosDir, name).writeBytes(bytes)
        rule.activity.viewModel.addEntry(Entry(id = "e1", title = "Corner Bakery", date = "2026-11-02", photos = listOf("a.jpg", "b.jpg")))
        rule.activity.viewModel.addEntry(Entry(id = "e2", title = "Old Bookshop", date = "2026-12-05", photos = listOf("c.jpg")))
        return photos
    }

    private fun clearData() {
        rule.activity.viewModel.entries.value = emptyList()
        rule.activity.viewModel.syncEntries()
        photosDir.deleteRecursively()
    }

    @Test
    fun exportThroughTheSavePickerThenRestoreBringsEntriesAndPhotosBack() {
        val photos = addEntriesWithPhotos()
        val started = export()

        val saver = Robolectric.buildActivity(SaveToLocalActivity::class.java, started).setup().get()
        val request = shadowOf(saver).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("application/zip", request.intent.type)
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE)!!.endsWith("_backup_${LocalDate.now()}.zip"))
        val chosen = File(rule.activity.filesDir, "chosen/my.zip").apply { parentFile!!.mkdirs() }
        shadowOf(saver).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        assertTrue(saver.isFinishing)
        assertTrue(chosen.length() > 0)

        clearData()
        restoreFrom(chosen)
        assertEquals(listOf("Corner Bakery", "Old Bookshop"), rule.activity.viewModel.entries.value.map { it.title })
        assertEquals(listOf("a.jpg", "b.jpg"), rule.activity.viewModel.entries.value[0].photos)
        for ((name, bytes) in photos) assertArrayEquals(bytes, File(photosDir, name).readBytes())
        // The restore screen closed and the list shows the entries again.
        rule.onNodeWithText("还原你的手账").assertDoesNotExist()
        rule.onNodeWithText("2 条记录").performScrollTo().assertIsDisplayed()

        // Restoring the same backup again adds no duplicates.
        restoreFrom(chosen)
        assertEquals(2, rule.activity.viewModel.entries.value.size)
    }

    @Test
    fun aStartWithoutAStreamClosesAndCancellingTheSavePickerClosesIt() {
        val bare = Robolectric.buildActivity(SaveToLocalActivity::class.java, Intent(app, SaveToLocalActivity::class.java)).setup().get()
        assertTrue(bare.isFinishing)
        assertEquals(null, shadowOf(bare).nextStartedActivityForResult)

        addEntriesWithPhotos()
        val saver = Robolectric.buildActivity(SaveToLocalActivity::class.java, export()).setup().get()
        val request = shadowOf(saver).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        shadowOf(saver).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(saver.isFinishing)
    }

    @Test
    fun aSavePickerOpenOverARotationOpensOnce() {
        addEntriesWithPhotos()
        val saver = Robolectric.buildActivity(SaveToLocalActivity::class.java, export()).setup()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(saver.get()).nextStartedActivityForResult.intent.action)
        saver.recreate()
        assertNotEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(saver.get()).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun aSaveThatCannotBeWrittenSaysSo() {
        addEntriesWithPhotos()
        val saver = Robolectric.buildActivity(SaveToLocalActivity::class.java, export()).setup().get()
        val request = shadowOf(saver).nextStartedActivityForResult
        // A destination in a folder that isn't there can't be opened for writing.
        val chosen = File(rule.activity.filesDir, "gone/my.zip")
        shadowOf(saver).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        assertTrue(saver.isFinishing)
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileThatIsNotABackupShowsTheErrorAndChangesNothing() {
        rule.activity.viewModel.addEntry(Entry(id = "kept", title = "Kept", date = "2026-01-01"))
        val badJson = File(rule.activity.filesDir, "bad.zip")
        ZipOutputStream(badJson.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("photos/x.jpg")); zip.write(byteArrayOf(9)); zip.closeEntry()
            zip.putNextEntry(ZipEntry("entries.json")); zip.write("{\"no\": 1}".toByteArray()); zip.closeEntry()
        }

        restoreFrom(badJson)
        rule.onNodeWithText("无法读取这个备份文件").assertIsDisplayed()
        assertEquals(listOf("Kept"), rule.activity.viewModel.entries.value.map { it.title })
        assertFalse(File(photosDir, "x.jpg").exists())
        // The back button closes the screen and clears the error.
        rule.onNode(hasContentDescription("返回") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("还原你的手账").assertDoesNotExist()
    }

    @Test
    fun theProfileMenuOpensTheBackupAndTheRestoreScreens() {
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNodeWithTag("backup").performClick()
        rule.onNode(hasText("导出备份") and hasAnyAncestor(isPopup())).performClick()
        rule.onNodeWithText("备份你的手账").assertIsDisplayed()
        rule.onNode(hasContentDescription("关闭") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithTag("backup").performClick()
        rule.onNode(hasText("导入备份") and hasAnyAncestor(isPopup())).performClick()
        inDialog("导入备份").assertIsDisplayed()
        rule.onNode(hasText("导入备份") and hasAnyAncestor(isPopup())).assertDoesNotExist()
    }

    @Test
    fun theStorageCardShowsThePhotosSizeAndAboutOpensAndCloses() {
        photosDir.mkdirs()
        File(photosDir, "big.jpg").writeBytes(ByteArray(1572864))
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        rule.onNode(hasText("关于", substring = true) and hasClickAction()).performScrollTo().performClick()
        rule.onNodeWithText("版本 1.1.2").assertIsDisplayed()
        rule.onNode(hasContentDescription("返回") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("版本 1.1.2").assertDoesNotExist()
        rule.onNodeWithText("照片占用空间").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("1.5 MB").assertIsDisplayed()
    }
}
